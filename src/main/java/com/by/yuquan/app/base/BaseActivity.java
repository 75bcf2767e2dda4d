/*
 * Parent of the activities: it is the click listener subclasses register (empty here, overridden
 * where needed, as in MainActivity), fills the title bar on request and releases ButterKnife
 * bindings on destroy.
 */
package com.by.yuquan.app.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.by.yuquan.app.R;

/**
 * Base of every screen: each layout carries its own title bar (titlebar_layout), whose back button
 * finishes the screen.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Unbinder unbinder;

    /**
     * Must be called after setContentView, since both views are looked up in the current layout; a
     * layout without them is skipped without error.
     */
    public void setTitleName(String name) {
        TextView title = findViewById(R.id.titleBar_title);
        if (title != null) {
            title.setText(name);
        }
        View back = findViewById(R.id.titleBar_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set by subclasses that bind with ButterKnife; it is cleared after unbinding so a later
        // release does nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
