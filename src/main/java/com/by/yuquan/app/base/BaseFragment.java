/*
 * Parent of the fragment screens. It returns the subclass-built mView as its view, fills the title
 * bar inside mView on request and releases ButterKnife bindings when the view is destroyed.
 */
package com.by.yuquan.app.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.by.yuquan.app.R;

/**
 * Base of every fragment screen: subclasses inflate into mView and bind it; the title bar in mView
 * gets its title here and its back button finishes the hosting activity.
 */
public class BaseFragment extends Fragment {
    /**
     * Must be set by the subclass before this onCreateView returns it; if it is still null the
     * fragment has no view.
     */
    protected View mView;
    protected Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return mView;
    }

    public void setTitleName(String name) {
        // Before mView exists there is nothing to search, so this call must come after inflation.
        if (mView == null) {
            return;
        }
        TextView title = mView.findViewById(R.id.titleBar_title);
        if (title != null) {
            title.setText(name);
        }
        View back = mView.findViewById(R.id.titleBar_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap after the fragment has left its activity does nothing.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released in onDestroyView rather than onDestroy, since the bound views belong to the
        // view that is being destroyed.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
