/*
 * Builds the fans page from four backend calls whose answers all funnel through listener() into
 * one handler keyed by what: 0 counts, 1 a page of fans, 2 the level names, 3 the referrer, 4 an
 * error toast. The list query is the state held in type, keyword, sortType, fansLevel and page,
 * and every filter change reloads from page 1. The sort bar is a child fragment found after
 * inflation; it reports taps through OnsortClickLister and gets the level options only once they
 * arrive from the backend.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.home.search.SortModel;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * My fans: the counts (all, direct, indirect), the list filtered by those, by a search and by the
 * sort bar (SearchFansViewFragment), and the user's referrer in a dialog. Pull reloads, scrolling
 * to the end loads the next page.
 */
public class MyFansListFragment_v3 extends BaseFragment {
    @BindView(R.id.fans_listview)
    RecyclerView fans_listview;
    @BindView(R.id.titlebar_layout)
    LinearLayout titlebarLayout;
    @BindView(R.id.titlebar_back_icon)
    ImageView titlebar_back_icon;
    @BindView(R.id.titleBar_title)
    TextView titleBar_title;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayoutHorizontal swiperefreshlayout;
    @BindView(R.id.titleBarLayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.search_fans_tishi_layout)
    LinearLayout search_fans_tishi_layout;
    @BindView(R.id.fans_user_info_layout)
    LinearLayout fans_user_info_layout;
    @BindView(R.id.user_logo_layout)
    RelativeLayout user_logo_layout;
    @BindView(R.id.myfans_all)
    TextView myfans_all;//全部粉丝数
    @BindView(R.id.myfans_zhitui)
    TextView myfans_zhitui;//直推粉丝数
    @BindView(R.id.tv_fans_lookmore)
    TextView tv_fans_lookmore;
    @BindView(R.id.myfans_jiantui)
    TextView myfans_jiantui;//间推粉丝数
    @BindView(R.id.search_value_edt)
    EditText search_value_edt;
    @BindView(R.id.iv_nodata_logo)
    ImageView ivNodataLogo;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.nodata_layout)
    LinearLayout nodataLayout;
    @BindView(R.id.riv_img)
    RoundImageView userLogo;
    @BindView(R.id.fanstop_layout)
    RelativeLayout fanstop_layout;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    @BindView(R.id.rv_fans_list)
    RecyclerView rv_fans_list;
    @BindView(R.id.myfan_friend_layout)
    RelativeLayout myfan_friend_layout;
    @BindView(R.id.not_linkman_layout)
    LinearLayout not_linkman_layout;

    /**
     * Found in initView() through the child fragment manager; null before that.
     */
    private SearchFansViewFragment searchFansViewFragment;
    /**
     * Options of sort group 1, whose value strings become sortType.
     */
    private LinkedList<SortModel> sortAll = new LinkedList<>();
    /**
     * Options of group 4: first 全部等级 with an empty value, then one per backend level name, with
     * that name as value.
     */
    private LinkedList<SortModel> sortLevels = new LinkedList<>();
    /**
     * Shared with adapter by reference; only the handler's case 1 changes it.
     */
    private ArrayList<HashMap> fansList = new ArrayList<>();
    private MyFansListAdapter adapter;
    private Handler handler;
    private String type = "0";// 0 全部 1 直推 2 间推
    private String keyword = "";
    private String sortType = "0";// 0 综合 1/2 总转降/升 3/4 订单数量降/升 5 最新加入
    private String fansLevel = "";// 空为全部等级
    /**
     * The last page that came back with fans; the scroll listener asks for page + 1.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This inflater adds the sort bar's <fragment> to the child fragment manager.
        mView = inflater.inflate(R.layout.myfanslistfragment_v3_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler must exist before any request, as every listener posts to it.
        initHandler();
        initView();
        // Level names load once per view creation; pull-to-refresh reloads only counts and the
        // list.
        MySelfService.getInstance(getContext()).getFansLevels(listener(2, 0));
        initData();
    }

    private void initView() {
        setTitleName("我的粉丝");
        adapter = new MyFansListAdapter(getContext(), fansList);
        fans_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        fans_listview.setAdapter(adapter);
        fans_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Fires when scrolling stops at the bottom. Example: page is 2, so page 3 is
                // asked; an empty answer leaves page at 2, and the next stop asks for 3 again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    getFansList(page + 1);
                }
            }
        });
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-requests counts and page 1; the spinner stops in handler case 1 or case 4.
                initData();
            }
        });
        sortAll.add(new SortModel("综合排序", "0", true));
        sortAll.add(new SortModel("最新加入", "5", false));
        // Looked up only after onCreateView has inflated the layout holding it.
        searchFansViewFragment = (SearchFansViewFragment) getChildFragmentManager().findFragmentById(R.id.search_fans_view_fragment);
        searchFansViewFragment.setSortAll(sortAll);
        searchFansViewFragment.setOnsortClickLister(new SearchFansViewFragment.OnsortClickLister() {
            @Override
            public void onclick(int level, int sort) {
                // Group 1 maps the index to its value, so index 1 gives 5 (最新加入); group 4 picks
                // the level by its index in sortLevels.
                if (level == 1) {
                    sortType = sortAll.get(sort).value;
                } else if (level == 4) {
                    fansLevel = sortLevels.get(sort).value;
                } else {
                    // Other groups pass the sort code itself, stored as text: 3 becomes "3".
                    sortType = String.valueOf(sort);
                }
                // Every sort change restarts from page 1; type and keyword stay as they were.
                getFansList(1);
            }
        });
    }

    private void initData() {
        // Counts and the list are two separate requests, and their answers are handled in
        // whichever order they arrive.
        MySelfService.getInstance(getContext()).getFansCount(listener(0, 0));
        getFansList(1);
    }

    private void getFansList(int page) {
        // The parameter page shadows the field; the field changes only when an answer with fans
        // arrives.
        MySelfService.getInstance(getContext()).getFansList(type, keyword, sortType, fansLevel, page, listener(1, page));
    }

    @OnClick({R.id.all_fan, R.id.zhishu_fans_layout, R.id.jiantui_fans_layout, R.id.look_myreferrer_layout, R.id.seach_fans_btn})
    public void onViewClickLister(View view) {
        if (!ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.look_myreferrer_layout:
                // The dialog opens only when the answer arrives, in case 3; the list filters stay
                // untouched.
                MySelfService.getInstance(getContext()).getMyReferrer(listener(3, 0));
                return;
            case R.id.seach_fans_btn:
                // A search keeps type, sort and level, and starts again at page 1.
                keyword = search_value_edt.getText().toString().trim();
                getFansList(1);
                return;
            case R.id.all_fan:
                type = "0";
                break;
            case R.id.zhishu_fans_layout:
                type = "1";
                break;
            case R.id.jiantui_fans_layout:
                type = "2";
                break;
        }
        // A count tap lists that whole group, so the search is cleared.
        keyword = "";
        // Emptying the box too keeps the shown text in step with keyword.
        search_value_edt.setText("");
        getFansList(1);
    }

    /**
     * An answer with code 0 goes to the handler as what (its data, arg1); any other answer or a
     * failed call becomes a toast (what 4).
     */
    private OnLoadLifefulListener<HashMap> listener(final int what, final int arg1) {
        return new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {
                if ("0".equals(String.valueOf(data.get("code")))) {
                    // The page goes in arg1 and only the data part of the answer in obj.
                    handler.sendMessage(handler.obtainMessage(what, arg1, 0, data.get("data")));
                } else {
                    // A refusal shows the backend's own msg.
                    handler.sendMessage(handler.obtainMessage(4, data.get("msg")));
                }
            }

            @Override
            public void fail(HashMap error) {
                // A failed call shows a fixed network message; as what 4 it also stops the refresh
                // spinner.
                handler.sendMessage(handler.obtainMessage(4, "网络异常，请稍后再试"));
            }
        }, this);
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 0: {
                        HashMap data = (HashMap) msg.obj;
                        myfans_all.setText(String.valueOf(data.get("all")));
                        myfans_zhitui.setText(String.valueOf(data.get("direct")));
                        myfans_jiantui.setText(String.valueOf(data.get("indirect")));
                        break;
                    }
                    case 1: {
                        // arg1 is the page asked for: page 1 replaces the list, a later page adds to it.
                        ArrayList list = (ArrayList) msg.obj;
                        // Example: after pages 1 and 2, a pull-refresh answer with arg1 1 clears
                        // both and leaves page 1 alone.
                        if (msg.arg1 == 1) fansList.clear();
                        // An empty later page keeps page, so the next bottom stop asks for the
                        // same number again.
                        if (list.size() > 0) page = msg.arg1;
                        fansList.addAll(list);
                        // Refreshes the whole list, since both replacing and appending pass
                        // through here.
                        adapter.notifyDataSetChanged();
                        // The empty view follows the whole list, not just the page that arrived.
                        nodataLayout.setVisibility(fansList.isEmpty() ? View.VISIBLE : View.GONE);
                        swiperefreshlayout.setRefreshing(false);
                        break;
                    }
                    case 2: {
                        // A new list replaces the old and is handed to the sort bar again;
                        // fansLevel is not reset here.
                        sortLevels = new LinkedList<>();
                        sortLevels.add(new SortModel("全部等级", "", true));
                        for (Object name : (ArrayList) msg.obj) {
                            // Each level's name is both the text shown and the value sent back as
                            // fansLevel.
                            sortLevels.add(new SortModel(String.valueOf(name), String.valueOf(name), false));
                        }
                        searchFansViewFragment.setSortLevels(sortLevels);
                        break;
                    }
                    case 3: {
                        HashMap referrer = (HashMap) msg.obj;
                        // Shows nickname, ID and WeChat number on three lines; its one listener
                        // only dismisses the dialog.
                        CommomDialog dialog = new CommomDialog(getContext(), R.style.dialog, "昵称：" + referrer.get("nickname")
                                + "\nID：" + referrer.get("id") + "\n微信号：" + referrer.get("wx_number"), new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                dialog.dismiss();
                            }
                        }).setTitle("我的推荐人");
                        // Passes View.GONE to hide the cancel choice, leaving a single button.
                        dialog.isShowCancel(View.GONE);
                        dialog.show();
                        break;
                    }
                    case 4:
                        ToastUtils.showCenter(getContext(), String.valueOf(msg.obj));
                        // Stopping the spinner here too keeps a failed refresh from spinning on.
                        swiperefreshlayout.setRefreshing(false);
                        break;
                }
                return false;
            }
        });
    }
}
