/*
 * Shows the current user's withdrawal records as a paged list, with a right-hand entry to a
 * commission screen that is labelled only for operator-level users. onCreate binds views and
 * builds a Handler, then initView sets up the empty-state view, the title, the right-hand text and
 * a RecyclerView wrapped with a load-more footer. Each footer trigger raises page and calls
 * initData, whose callback posts message 0 with the data as JSON or message 1 on failure. The
 * Handler merges rows into the list shared with the adapter and updates the footer. page starts at
 * 0, so the first request is for page 1.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.TiXianDetaileAdapter;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class ExtractcashDetailed_tx_Activity extends BaseActivity {
    @BindView(R.id.listView)
    public RecyclerView listView;
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.nomessage_txt)
    public TextView nomessage_txt;
    @BindView(R.id.nomessage_layout)
    public LinearLayout nomessage_layout;
    @BindView(R.id.nomessage_logo)
    ImageView nomessage_logo;
    private ArrayList<HashMap<String, String>> list = new ArrayList<>();
    private TiXianDetaileAdapter adapter;
    /**
     * The page last requested: 0 before any load, raised before each request and lowered again on
     * failure.
     */
    private int page = 0;
    /**
     * Taken from the latest onLoadMore call and used by the Handler to switch the footer; null
     * until the first trigger.
     */
    private LoadMoreAdapter.Enabled loadMoreEnabled;
    /**
     * Built in onCreate without a Looper, so it runs on the main thread and applies the service
     * results there.
     */
    private Handler handler;
    private LoadMoreAdapter loadMoreAdapter;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extractcashdetailed_tx_activity_layout);
        unbinder = ButterKnife.bind(this);
        try {
            initHandler();
        } catch (Exception e) {
        }
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * 初始化布局view
     */
    private void initView() {
        initErrorView();
        setTitleName("提现明细");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        // USERINFO holds the user as a JSON string; "" is the default when nothing is stored.
        String userString = String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", ""));// 获取用户信息
        try {
            // A parse failure, or a null map, falls into the catch, which hides the text. A
            // missing "lv" becomes the string "null", which also hides it.
            HashMap userData = new Gson().fromJson(userString, HashMap.class);//将json转为map
            String userLv = String.valueOf(userData.get("lv"));//判断是否是运营商
            if (userLv.contains("运营商")) {
                right_text.setVisibility(View.VISIBLE);
                right_text.setText("运营商返佣");
            } else {
                right_text.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            right_text.setVisibility(View.GONE);
        }
        // The layout stays visible and clickable even when its text is hidden.
        right_text_layout.setVisibility(View.VISIBLE);
        initListView();
    }

    /*初始化errorview空view*/
    private void initErrorView() {
        nomessage_logo.setImageDrawable(ImageUtils.getNodata_img(ExtractcashDetailed_tx_Activity.this, R.mipmap.no_msg_bg));
        // The layout's own text is kept when NODATA_TEXT is empty or the literal "null".
        if (TextUtils.isEmpty(AppApplication.NODATA_TEXT) || "null".equals(AppApplication.NODATA_TEXT)) {
        } else {
            nomessage_txt.setText(AppApplication.NODATA_TEXT);
        }
    }

    private void initHandler() throws Exception {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // what 0 carries a JSON array of rows in obj; what 1 means the request failed.
                switch (msg.what) {
                    case 0://列表数据返回
                        ArrayList<HashMap<String, String>> listtmp = new Gson().fromJson(String.valueOf(msg.obj),
                                new TypeToken<ArrayList<HashMap<String, String>>>() {
                                }.getType());// 将json转为list
                        // Page 1 is a fresh load: old rows are dropped, and an empty first page
                        // shows the empty view instead of the list.
                        if (page == 1) {
                            list.clear();
                            if (listtmp.size() == 0) {
                                nomessage_layout.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                                return false;
                            } else {
                                nomessage_layout.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                            }
                        }
                        // An empty page after the first means the end: load-more is turned off and
                        // the footer becomes the no-more view. The footer sits at position
                        // list.size(), right after the last row.
                        if (listtmp.size() == 0 && page != 1) {//已加载所有
                            loadMoreEnabled.setLoadMoreEnabled(false);
                            loadMoreAdapter.setShowNoMoreEnabled(true);
                            adapter.notifyItemChanged(list.size());
                            return false;
                        }
                        // New rows are appended after the old count. With 20 rows and 10 new ones,
                        // the 10 are inserted from position 20.
                        int temlen = list.size();
                        list.addAll(listtmp);
                        adapter.notifyItemRangeInserted(temlen, listtmp.size());
                        break;
                    case 1://列表数据加载失败
                        // The failed page is asked for again when a tap on the failed view brings
                        // the footer back.
                        page--;
                        // This switches the footer to the failed view and refreshes it at its
                        // position after the last row.
                        loadMoreEnabled.setLoadFailed(true);
                        adapter.notifyItemChanged(list.size());
                        break;
                }
                return false;
            }
        });
    }

    private void initData(int pager) {
        Log.i("=page==", pager + "");
        // Stored so that the Handler can tell a first page from a later one.
        page = pager;
        MySelfService.getInstance(ExtractcashDetailed_tx_Activity.this).withdrawList_userMoney(pager,
                new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap result) {
                        // A refused answer has no data: it fails as a call that could not be made.
                        if (!"0".equals(String.valueOf(result.get("code")))) {
                            fail(result);
                            return;
                        }
                        Message message = new Message();
                        message.what = 0;
                        // The data is turned back into JSON because the Handler parses obj as a
                        // string; String.valueOf on a map would not give JSON.
                        message.obj = new Gson().toJson(result.get("data"));
                        handler.sendMessage(message);
                    }

                    @Override
                    public void fail(HashMap result) {
                        // Failure goes through the Handler as well, so the footer is updated on
                        // the main thread.
                        handler.sendEmptyMessage(1);
                    }
                }, ExtractcashDetailed_tx_Activity.this));
    }


    private void initListView() {
        // The adapter holds this same list, so the Handler's changes only show after it sends the
        // notify calls.
        adapter = new TiXianDetaileAdapter(this, list);

        listView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        listView.setAdapter(adapter);
        // The wrapper adds a footer after the adapter's rows, which is why the footer's position
        // is list.size().
        loadMoreAdapter = LoadMoreWrapper.with(adapter)
                .setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                        GifImageView gifIv = loadMoreAdapter.mFooterView.findViewById(R.id.more_img);
                        byte[] loadingImg = ImageUtils.getLoading_img(ExtractcashDetailed_tx_Activity.this);
                        // A loading image from ImageUtils is used when it returns bytes; otherwise
                        // the bundled loading_dialog drawable is used.
                        if (loadingImg != null) {
                            Glide.with(ExtractcashDetailed_tx_Activity.this)
                                    .load(loadingImg)
                                    .into(gifIv);
                        } else {
                            Glide.with(ExtractcashDetailed_tx_Activity.this)
                                    .load(R.drawable.loading_dialog)
                                    .into(gifIv);
                        }
                        if (gifIv != null) {
                            gifIv.startAnimation();
                        }
                        loadMoreEnabled = enabled;
                        // Raised before the call: from 0 the first request is page 1, and after a
                        // failure has lowered it, the same page is asked for again.
                        initData(++page);
                    }
                }).into(listView);

    }

    @OnClick({R.id.right_text_layout})
    public void right_text_layout() {
        Intent intent = new Intent();
        intent.setClass(this, FanyongActivity.class);
        startActivity(intent);

    }
}
