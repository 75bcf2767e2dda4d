/*
 * Shows team orders in four tabs, each an OrderListFragment built with 2 and a status string. It
 * also offers a popup for picking a shopping platform. The pager is set up in onActivityCreated,
 * after ButterKnife has bound the tab layout and pager in onCreateView. searchFromTime forwards a
 * time query to the visible tab only. Picking a platform reloads every tab with the new type and
 * writes that type into MyOrderMainActivity.ORDER_TYPE_INTO. The platform list comes from
 * MyOrderMainActivity.ORDER_TYPES when it has entries, otherwise from a built-in list of three.
 */
package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

public class MyTeamOrderFragment extends BaseFragment {

    @BindView(R.id.shaixuan_layout)
    public LinearLayout shaixuan_layout;

    /**
     * A new PopupWindow replaces this on every opening; shopTypeView and its adapter are built
     * once and reused.
     */
    private PopupWindow popupWindow;
    private View shopTypeView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myteamorderfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        // The superclass result is discarded; the already bound mView is what the fragment shows.
        super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewPager();
    }

    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    private ArrayList<String> list_Title = new ArrayList<>();
    @BindView(R.id.myteamorder_tablayout)
    public SlidingTabLayout myteamorder_tablayout;
    @BindView(R.id.myteamorder_viewpager)
    public ViewPager myteamorder_viewpager;

    private void initViewPager() {
        // Rebuilding the lists keeps a repeated onActivityCreated from appending duplicate tabs.
        // Fragments and titles share index order, so index 2 pairs status "0" with the title 已付款.
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        fragmentList.add(0, new OrderListFragment(2, "all"));
        fragmentList.add(1, new OrderListFragment(2, "1"));
        fragmentList.add(2, new OrderListFragment(2, "0"));
        fragmentList.add(3, new OrderListFragment(2, "2"));
        list_Title.add(0, "全部");
        list_Title.add(1, "已结算");
        list_Title.add(2, "已付款");
        list_Title.add(3, "已失效");
        // The child fragment manager makes the tab fragments belong to this fragment, not to the
        // activity.
        myteamorder_viewpager.setAdapter(new ViewPagerStateAdapter(getChildFragmentManager(), getContext(), fragmentList, list_Title));
        myteamorder_tablayout.setViewPager(myteamorder_viewpager);
    }

    //刷新
    public void searchFromTime(String time) {
        try {
            //查询当前选中fragment
            ((OrderListFragment) fragmentList.get(myteamorder_viewpager.getCurrentItem())).searchFromTime(time);
        } catch (Exception e) {
        }
    }

    //弹出筛选窗口
    @OnClick({R.id.shaixuan_layout})
    public void shaixuanClickLister(View view) {
        // Clicks for which ClickUtils.isFastClick returns false are ignored; the popup opens only
        // when it returns true.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        showShoppingType();
    }

    private OrderTypeAdapter adapter;
    /**
     * Holds the platform id last picked in the popup; it starts at 1, the id of the first built-in
     * entry.
     */
    public int order_type = 1;

    private ArrayList<HashMap> getOrderTypsData() {
        // The shared static list is returned as is, so the ischecked flags written by the popup
        // land in MyOrderMainActivity.ORDER_TYPES itself.
        if (MyOrderMainActivity.ORDER_TYPES != null && MyOrderMainActivity.ORDER_TYPES.size() > 0) {
            return MyOrderMainActivity.ORDER_TYPES;
        }
        // Fallback entries use ids 1 to 3 in display order. showShoppingType asks for this data
        // only once, when it first builds its view.
        ArrayList<HashMap> list = new ArrayList<>();
        HashMap tmall = new HashMap();
        tmall.put("id", 1);
        tmall.put("name", "天猫");
        HashMap jingdong = new HashMap();
        jingdong.put("id", 2);
        jingdong.put("name", "京东");
        HashMap pinduoduo = new HashMap();
        pinduoduo.put("id", 3);
        pinduoduo.put("name", "拼多多");
        list.add(tmall);
        list.add(jingdong);
        list.add(pinduoduo);
        return list;
    }

    /**
     * 订单平台类型筛选
     */
    private void showShoppingType() {
        if (shopTypeView == null) {
            shopTypeView = View.inflate(getContext(), R.layout.popupwindow_shop_type_layout, null);
            LinearLayout order_layout = shopTypeView.findViewById(R.id.order_layout);
            RecyclerView listView = shopTypeView.findViewById(R.id.oredtype_listview);
            listView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
            final ArrayList<HashMap> data = getOrderTypsData();
            adapter = new OrderTypeAdapter(getContext(), data);
            listView.setAdapter(adapter);
            // The box is 120dp wide and 60dp tall per entry, so three platforms give 180dp before
            // dip2px converts the sizes to pixels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenTools.instance(getContext()).dip2px(120), ScreenTools.instance(getContext()).dip2px(data.size() * 60));
            order_layout.setLayoutParams(layoutParams);
            adapter.setOnorderTypeItemCliclLister(new OrderTypeAdapter.OnorderTypeItemCliclLister() {
                @Override
                public void onItemsClick(int position, int orderType, TextView textView) {
                    // Exactly one entry, the tapped position, gets ischecked 1 and every other
                    // gets 0; notifyDataSetChanged below redraws the rows from these flags.
                    for (int i = 0; i < data.size(); i++) {
                        if (i == position) {
                            data.get(i).put("ischecked", 1);
                        } else {
                            data.get(i).put("ischecked", 0);
                        }
                    }
                    textView.setTextColor(ColorUtil.formtColor("#FFFF5847"));
                    // Refers to the field, which at tap time is the window on screen, since each
                    // opening reassigns it.
                    popupWindow.dismiss();
                    order_type = orderType;
                    MyOrderMainActivity.ORDER_TYPE_INTO = String.valueOf(orderType);
                    if (fragmentList.size() > 0) {
                        // Every tab reloads, not just the visible one, each by calling initData
                        // with 1, an empty string, the new type and true.
                        for (int j = 0; j < fragmentList.size(); j++) {
                            ((OrderListFragment) fragmentList.get(j)).initData(1, "", order_type, true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
        // measure(0, 0) passes unspecified specs, so the popup takes the content's natural size,
        // including the fixed size set on order_layout.
        shopTypeView.measure(0, 0);
        popupWindow = new PopupWindow(shopTypeView);
        popupWindow.setWidth(popupWindow.getContentView().getMeasuredWidth());
        popupWindow.setHeight(popupWindow.getContentView().getMeasuredHeight());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(shaixuan_layout);
    }

}
