/*
 * Shows the user's orders in status tabs, with a date panel and a search entry. initViewPager
 * builds four OrderListFragments of type 1 (statuses all, 1, 0 and 2) in the same order as their
 * titles, so one tab index picks both. When a day is picked, the date listener uses the pager's
 * current index to reach the shown list, calls its searchFromTime and hides the panel. The 日期筛选
 * button only toggles the panel, and the search button opens the order search page in
 * AutoWebViewActivity1.
 */
package com.by.yuquan.app.myselft.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.Url;

import java.util.ArrayList;

/**
 * The user's orders in four tabs by status; a day picked in the date panel narrows the shown tab.
 */
public class MyOrderMainFragment extends BaseFragment {
    @BindView(R.id.titleBar_back)
    public LinearLayout titleBar_back;
    @BindView(R.id.myorder_top_tablayout)
    public SlidingTabLayout myorder_top_tablayout;
    @BindView(R.id.myorder_top_viewpager)
    public ViewPager myorder_top_viewpager;
    @BindView(R.id.selectDate_layout)
    public LinearLayout selectDate_layout;
    @BindView(R.id.selectDate)
    public CalendarView selectDate;

    /**
     * Indexed like list_Title and the pager's positions. The date listener casts the entry at the
     * current pager index, so every entry must be an OrderListFragment.
     */
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    private ArrayList<String> list_Title = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params from the XML are not applied.
        mView = inflater.inflate(R.layout.myordermainfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleName("我的订单");
        initViewPager();
        // Only the tab on screen is narrowed. The other tabs keep their own day until they are
        // searched themselves.
        selectDate.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                // month counts from 0
                String time = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                ((OrderListFragment) fragmentList.get(myorder_top_viewpager.getCurrentItem())).searchFromTime(time);
                // Hidden after a pick so the list shows again. The panel reopens only through the
                // 日期筛选 button.
                selectDate_layout.setVisibility(View.GONE);
            }
        });
    }

    private void initViewPager() {
        // Fresh lists on every call, so calling this again does not add a second set of tabs.
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        // Tab order: all, then status 1, 0 and 2, which match the titles added below one for one.
        fragmentList.add(new OrderListFragment(1, "all"));
        fragmentList.add(new OrderListFragment(1, "1"));
        fragmentList.add(new OrderListFragment(1, "0"));
        fragmentList.add(new OrderListFragment(1, "2"));
        list_Title.add("全部");
        list_Title.add("已结算");
        list_Title.add("已付款");
        list_Title.add("已失效");
        // The child fragment manager is used, so the tab fragments belong to this fragment and not
        // to the activity.
        myorder_top_viewpager.setAdapter(new ViewPagerStateAdapter(getChildFragmentManager(), getContext(), fragmentList, list_Title));
        // Called after setAdapter, so the tab layout is linked to a pager that already has its
        // pages.
        myorder_top_tablayout.setViewPager(myorder_top_viewpager);
    }

    //订单搜索
    @OnClick(R.id.sousou_layout)
    public void onSeachOrderClick() {
        if (!ClickUtils.isFastClick()) return;
        Intent intent = new Intent(getActivity(), AutoWebViewActivity1.class);
        // The search page path is appended to BASE_HTML_URL and handed over as the "url" extra.
        intent.putExtra("url", Url.getInstance().BASE_HTML_URL + "/ordersearch");
        startActivity(intent);
    }

    //日期筛选
    @OnClick(R.id.timeSearch_layout)
    public void selectDate() {
        // Works as a toggle: a second tap closes the panel without changing the list.
        selectDate_layout.setVisibility(selectDate_layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
