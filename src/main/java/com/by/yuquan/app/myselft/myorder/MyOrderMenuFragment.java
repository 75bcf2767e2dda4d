/*
 * Shows a menu of order types. A list of maps, each with type, url and text keys, makes up to
 * three preset rows visible, labels them and stores each url as the row's tag. A tap on a row
 * opens either MyOrderMainActivity or AutoWebViewActivity1. The list travels through the fragment
 * arguments, and initView reads it back after onCreateView has bound the views, so the bound
 * fields exist before they are touched.
 */
package com.by.yuquan.app.myselft.myorder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MyOrderMenuFragment extends BaseFragment {
    @BindView(R.id.taoke_layout)
    public RelativeLayout taoke_layout;
    @BindView(R.id.shangcheng_layout)
    public RelativeLayout shangcheng_layout;
    @BindView(R.id.oto_layout)
    public RelativeLayout oto_layout;
    @BindView(R.id.xingyongka_layout)
    public RelativeLayout xingyongka_layout;

    @BindView(R.id.otoName)
    public TextView otoName;
    @BindView(R.id.shangchengName)
    public TextView shangchengName;
    @BindView(R.id.taokeName)
    public TextView taokeName;
    /**
     * Starts empty; a fragment recreated by the system gets it back from its arguments.
     */
    private ArrayList menuList = new ArrayList();

    /**
     * Used when the system recreates the fragment; menuList then comes only from the arguments, or
     * stays empty if none were set.
     */
    public MyOrderMenuFragment() {
    }

    /**
     * A fragment recreated by the system uses the no-argument constructor, so the list is kept in
     * the arguments too.
     */
    @SuppressLint("ValidFragment")
    public MyOrderMenuFragment(ArrayList menuList) {
        this.menuList = menuList;
        Bundle arguments = new Bundle();
        // putSerializable needs the list and its map elements to be Serializable; ArrayList and
        // HashMap are, so the values stored inside them must be as well.
        arguments.putSerializable("menuList", menuList);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // container. The unbinder returned by ButterKnife.bind is kept so the bindings can be
        // cleared later.
        mView = inflater.inflate(R.layout.myordermenufragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        setTitleName("订单类型");
        // Arguments take precedence over the list set by the constructor; when there are none, the
        // field keeps that list or the empty default.
        if (getArguments() != null) {
            menuList = (ArrayList) getArguments().getSerializable("menuList");
        }
        for (int i = 0; i < menuList.size(); i++) {
            // String.valueOf turns a missing key into the text "null", so an entry without a type
            // matches no branch and is skipped, and a missing url is stored as "null".
            String type = String.valueOf(((HashMap) menuList.get(i)).get("type"));
            String url = String.valueOf(((HashMap) menuList.get(i)).get("url"));
            String text = String.valueOf(((HashMap) menuList.get(i)).get("text"));
            // Each recognised type reveals one row; if a type appears twice, the later entry's url
            // and text replace the earlier ones.
            if ("amoy".equals(type)) {
                taoke_layout.setVisibility(View.VISIBLE);
                taoke_layout.setTag(url);
                taokeName.setText(text);
            } else if ("bbc".equals(type)) {
                shangcheng_layout.setVisibility(View.VISIBLE);
                shangcheng_layout.setTag(url);
                shangchengName.setText(text);
            } else if ("oto".equals(type)) {
                oto_layout.setVisibility(View.VISIBLE);
                oto_layout.setTag(url);
                otoName.setText(text);
            }
        }
    }

    @OnClick({R.id.taoke_layout, R.id.shangcheng_layout, R.id.oto_layout, R.id.xingyongka_layout})
    public void onItemClickLister(View view) {
        Intent intent = new Intent();
        // The clicked view's id picks the destination; for the web rows, the url extra is read
        // back from the tag that initView stored on that same row.
        switch (view.getId()) {
            case R.id.taoke_layout://淘客
                if (ClickUtils.isFastClick()) {
                    intent.setClass(getActivity(), MyOrderMainActivity.class);
                    // The taoke row passes no url; it opens MyOrderMainActivity with the notmenu
                    // extra set to true.
                    intent.putExtra("notmenu", true);
                }
                break;
            case R.id.shangcheng_layout://商城
                if (ClickUtils.isFastClick()) {
                    intent.setClass(getActivity(), AutoWebViewActivity1.class);
                    intent.putExtra("url", String.valueOf(shangcheng_layout.getTag()));
                }
                break;
            case R.id.oto_layout:
                if (ClickUtils.isFastClick()) {
                    intent.setClass(getActivity(), AutoWebViewActivity1.class);
                    intent.putExtra("url", String.valueOf(oto_layout.getTag()));
                }
                break;
            case R.id.xingyongka_layout:
                if (ClickUtils.isFastClick()) {
                    intent.setClass(getActivity(), AutoWebViewActivity1.class);
                    intent.putExtra("url", String.valueOf(xingyongka_layout.getTag()));
                }
                break;
            default:
                break;
        }
        // Exceptions thrown while starting the activity are caught and dropped, so the tap does
        // not crash the fragment.
        try {
            getContext().startActivity(intent);
        } catch (Exception e) {
        }
    }
}
