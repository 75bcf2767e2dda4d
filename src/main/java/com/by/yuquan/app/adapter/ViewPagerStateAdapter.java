/*
 * Pairs fragments with titles by index like ViewPagerAdapter, but on FragmentStatePagerAdapter,
 * which removes fragments far from the current page and saves their state. getItem returns the
 * stored instance, so the list keeps each fragment object alive even while its page is removed.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.by.yuquan.app.base.BaseFragment;

import java.util.ArrayList;

/**
 * Pages of fragments under their titles; pages away from the shown one are dropped and rebuilt.
 */
public class ViewPagerStateAdapter extends FragmentStatePagerAdapter {
    private ArrayList<BaseFragment> fragmentList;
    /**
     * Indexed with the same positions as fragmentList, so it needs at least as many entries.
     */
    private ArrayList<String> list_Title;

    public ViewPagerStateAdapter(FragmentManager fm, Context context, ArrayList<BaseFragment> fragmentList, ArrayList<String> list_Title) {
        super(fm);
        this.fragmentList = fragmentList;
        this.list_Title = list_Title;
    }

    @Override
    public Fragment getItem(int position) {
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
