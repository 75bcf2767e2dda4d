/*
 * Generic host for fragment screens: getIntent stores a BaseFragment class name in the Intent, and
 * onCreate instantiates that class by reflection and puts it in the content area. Any failure to
 * build the fragment closes the screen.
 */
package com.by.yuquan.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Shows the BaseFragment whose class name the intent carries under "fragment": every fragment
 * screen opens through it.
 */
public class FragmentContainerActivity extends BaseActivity {

    /**
     * The class needs a public no-argument constructor, since onCreate creates it with
     * newInstance.
     */
    public static Intent getIntent(Context context, Class<? extends BaseFragment> fragment) {
        Intent intent = new Intent(context, FragmentContainerActivity.class);
        intent.putExtra("fragment", fragment.getName());
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after a recreation the FragmentManager restores the fragment
        // itself, and adding it again would show a second copy.
        if (savedInstanceState == null) {
            try {
                // A missing extra, an unknown class or a class that is not a BaseFragment all
                // throw here and go to the catch.
                BaseFragment fragment = (BaseFragment) Class.forName(getIntent().getStringExtra("fragment")).newInstance();
                // Placed in android.R.id.content, so the host needs no layout of its own.
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }
    }
}
