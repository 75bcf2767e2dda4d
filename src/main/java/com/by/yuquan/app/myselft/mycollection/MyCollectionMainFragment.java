/*
 * Hosts two tabs, MyCollectionFragment and MyFootprintFragment, in a ViewPager driven by a
 * SlidingTabLayout, and runs one edit mode shared by both tabs. The right_text label acts as the
 * mode flag: "编辑" means idle and any other text means editing. onEditBtnClick, page changes and
 * the 73/74 events switch the bottom bar and both adapters' edit flags together. The select-all
 * checkbox acts on both adapters, while deletion and the selected-count updates act only on the
 * visible page. Views are bound in onCreateView before onViewCreated calls initView and then
 * initViewPager.
 */
package com.by.yuquan.app.myselft.mycollection;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.CollectionAdapter;
import com.by.yuquan.app.adapter.ViewPagerAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.base.ClickUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectionMainFragment extends BaseFragment {

    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.mycollection_top_tablayout)
    public SlidingTabLayout mycollection_top_tablayout;
    @BindView(R.id.mycollection_viewpager)
    public ViewPager mycollection_viewpager;
    @BindView(R.id.collection_bottom_layout)
    public RelativeLayout collection_bottom_layout;
    @BindView(R.id.collectiond_all_checkbox)
    public CheckBox collectiond_all_checkbox;
    @BindView(R.id.selectedNum)
    public TextView selectedNum;

    /**
     * Both lists are replaced in initViewPager and filled in matching order: collection first,
     * footprint second.
     */
    private ArrayList fragmentList = new ArrayList();
    private ArrayList list_Title = new ArrayList();

    /**
     * These fragments are kept as fields because edit toggling, select-all and deletion reach
     * straight into each fragment's adapter. They are created in initViewPager, so those handlers
     * depend on it having run.
     */
    private MyCollectionFragment mycollectionfragment;
    private MyFootprintFragment myfootprintfragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, stored in the inherited mView, and bound so
        // that the @BindView fields are set before onViewCreated uses them.
        mView = inflater.inflate(R.layout.mycollectionmainfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration is needed for onViewEvents. It is undone in onDestroyView.
        EventBus.getDefault().register(this);
        initView();
        initViewPager();
    }

    private void initView() {
        setTitleName("收藏");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        right_text_layout.setVisibility(View.VISIBLE);
    }

    private void initViewPager() {
        fragmentList = new ArrayList();
        list_Title = new ArrayList();

        // selectedNum changes only while page 0 is shown, so a count from the hidden tab does not
        // overwrite the visible one. Example: with page 1 current, onselected(10, 3) from this tab
        // leaves the label as it was. The null check returns early once unbind has cleared the
        // pager.
        mycollectionfragment = new MyCollectionFragment(new CollectionAdapter.OnSelectedLister() {
            @Override
            public void onselected(int num, int selectednum) {
                if (mycollection_viewpager == null) return;
                if (mycollection_viewpager.getCurrentItem() == 0) {
                    selectedNum.setText(selectednum + "件");
                }
            }
        });
        fragmentList.add(mycollectionfragment);
        myfootprintfragment = new MyFootprintFragment(new CollectionAdapter.OnSelectedLister() {
            @Override
            public void onselected(int num, int selectednum) {

                // The same rule applies to the footprint tab, which updates the label only when
                // page 1 is current.
                if (mycollection_viewpager.getCurrentItem() == 1) {
                    selectedNum.setText(selectednum + "件");
                }
            }
        });
        fragmentList.add(myfootprintfragment);
        list_Title.add("我的收藏");
        list_Title.add("我的足迹");
        mycollection_viewpager.setOffscreenPageLimit(0);
        // The pages are managed by the activity's fragment manager, not by this fragment's child
        // fragment manager.
        mycollection_viewpager.setAdapter(new ViewPagerAdapter(getActivity().getSupportFragmentManager(), getContext(), fragmentList, list_Title));
        /** 给SlidingTabLayout设置ViewPager */
        mycollection_top_tablayout.setViewPager(mycollection_viewpager);
        mycollection_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //判断是编辑状态才取消
                if (mycollectionfragment.adapter.isEdit() || myfootprintfragment.adapter.isEdit()) {
                    right_text.setText("编辑");
                    right_text.setTextColor(Color.parseColor("#FF666666"));
                    collection_bottom_layout.setVisibility(View.GONE);
                    mycollectionfragment.adapter.setIsEdit(false);
                    myfootprintfragment.adapter.setIsEdit(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewEvents(Message message) {
        switch (message.what) {
            // Codes 73 and 74 both cancel an active edit mode exactly as a page change does. Any
            // other code is ignored.
            case 73:
            case 74:
                if (mycollectionfragment.adapter.isEdit() || myfootprintfragment.adapter.isEdit()) {
                    right_text.setText("编辑");
                    right_text.setTextColor(Color.parseColor("#FF666666"));
                    collection_bottom_layout.setVisibility(View.GONE);
                    mycollectionfragment.adapter.setIsEdit(false);
                    myfootprintfragment.adapter.setIsEdit(false);
                }
                break;
        }
    }

    @OnClick(R.id.right_text_layout)
    public void onEditBtnClick() {
        // The label text is the only record of the mode here, so each branch sets the label, the
        // bottom bar and both adapters' flags together to keep them in step.
        if ("编辑".equals(right_text.getText().toString())) {
            right_text.setText("取消");
            right_text.setTextColor(Color.parseColor("#FF666666"));
            collection_bottom_layout.setVisibility(View.VISIBLE);
            mycollectionfragment.adapter.setIsEdit(true);
            myfootprintfragment.adapter.setIsEdit(true);
        } else {
            right_text.setText("编辑");
            right_text.setTextColor(Color.parseColor("#FF666666"));
            collection_bottom_layout.setVisibility(View.GONE);
            mycollectionfragment.adapter.setIsEdit(false);
            myfootprintfragment.adapter.setIsEdit(false);
        }
    }

    @OnCheckedChanged(R.id.collectiond_all_checkbox)
    public void selectAllChanged(CompoundButton compoundButton, boolean isCheck) {
        // Select-all is applied to both adapters, whichever page is showing.
        mycollectionfragment.adapter.isSelectAll(isCheck);
        myfootprintfragment.adapter.isSelectAll(isCheck);
    }

    @OnClick(R.id.delButton)
    public void delButton() {
        if (!ClickUtils.isFastClick()) return;
        // Deletion goes only to the fragment on the current page: index 0 is the collection tab,
        // and any other index is the footprint tab.
        if (mycollection_viewpager.getCurrentItem() == 0) {
            mycollectionfragment.delItems();
        } else {
            myfootprintfragment.delItems();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
