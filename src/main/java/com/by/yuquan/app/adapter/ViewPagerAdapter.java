/*
 * FragmentPagerAdapter over two parallel lists: fragment i is page i and title i is its title.
 * FragmentPagerAdapter keeps every fragment it has created, detaching only their views.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of fragments, each titled by the title at the same index.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragmentList;
    /**
     * Must be at least as long as fragmentList, because getPageTitle indexes it with page
     * positions.
     */
    private final ArrayList<String> list_Title;

    public ViewPagerAdapter(FragmentManager fm, Context context, ArrayList<Fragment> fragmentList, ArrayList<String> list_Title) {
        super(fm);
        this.fragmentList = fragmentList;
        this.list_Title = list_Title;
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back the stored instance, so a page is always the fragment the caller put at that
        // index.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list_Title.get(position);
    }
}
