/*
 * Shows orders of one status and pages through them as the list is scrolled. onViewCreated
 * restores type and status from the arguments, builds the Handler and the list, then asks for page
 * 1. Each request in initData posts its answer to the Handler, which either replaces orderList or
 * appends to it, records the page and sets isEnd when a page comes back empty. isLoading is set
 * before a request and cleared on any answer, so the scroll listener asks for only one next page
 * at a time. searchFromTime starts again from page 1 with a new day.
 */
package com.by.yuquan.app.myselft.myorder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Orders of the user (type 1) or of the team (type 2) with one status ("all" for every status),
 * newest first; the next page loads when the list is scrolled to its end.
 */
public class OrderListFragment extends BaseFragment {
    /** Texts of the statuses 0, 1 and 2. */
    private static final String[] STATUS_TEXT = {"已付款", "已结算", "已失效"};
    /**
     * type and status go unchanged into every request. In onViewCreated both are taken from the
     * arguments when there are any.
     */
    private int type = 1;
    private String status = "all";
    /** The day ("yyyy-MM-dd", empty for any) and platform id (0 for any) of the shown list. */
    private String time = "";
    private int order_type = 0;
    /**
     * The last page whose answer arrived, not the last one asked for. The next scroll to the end
     * asks for page + 1.
     */
    private int page = 1;
    /**
     * True from a request until its answer, success or failure, has been handled. This keeps the
     * scroll listener from asking again meanwhile.
     */
    private boolean isLoading = false;
    /**
     * Set whenever a page returns no rows and cleared by any answer that has rows, so a refresh
     * can restart paging.
     */
    private boolean isEnd = false;
    /**
     * The rows the adapter shows. They are changed only in the Handler, on the main thread.
     */
    private ArrayList<HashMap> orderList = new ArrayList<>();
    private RecyclerView order_listview;
    private TextView nodata_text;
    private Handler handler;

    /**
     * Used when the system recreates the fragment. The fields keep type 1 and status "all" until
     * onViewCreated reads the arguments.
     */
    public OrderListFragment() {
    }

    @SuppressLint("ValidFragment")
    public OrderListFragment(int type, String status) {
        this.type = type;
        this.status = status;
        // Kept in the arguments too: a fragment recreated by the system uses the no-argument constructor.
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        arguments.putString("status", status);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.orderlistfragment_layout, null);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments take priority over the fields, so a recreated fragment shows the same tab
        // it had before.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            status = getArguments().getString("status");
        }
        initHandler();
        initView();
        // Uses the stored time and order_type, so a day set before the view existed is applied on
        // this first load.
        initData(1, time, order_type, true);
    }

    private void initView() {
        nodata_text = mView.findViewById(R.id.nodata_text);
        order_listview = mView.findViewById(R.id.order_listview);
        order_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        order_listview.setAdapter(new OrderAdapter());
        order_listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot move further down. For
                // example, with page 2 shown and no request running, reaching the end asks for
                // page 3.
                if (!isLoading && !isEnd && !recyclerView.canScrollVertically(1)) {
                    initData(page + 1, time, order_type, false);
                }
            }
        });
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                // Cleared for both outcomes, so after a failed page the next scroll to the end
                // asks for the same page again.
                isLoading = false;
                if (msg.what == 0) {
                    ArrayList<HashMap> list = (ArrayList<HashMap>) msg.obj;
                    // arg2 1 marks a refresh, so the old rows are dropped before the new ones are
                    // added.
                    if (msg.arg2 == 1) {
                        orderList.clear();
                    }
                    orderList.addAll(list);
                    // arg1 is the page that was asked for. Failure messages do not reach this
                    // branch, so page stays where it was.
                    page = msg.arg1;
                    // An empty page ends paging. If that page was a refresh, the list is empty too
                    // and the no-data text shows.
                    isEnd = list.size() == 0;
                    order_listview.getAdapter().notifyDataSetChanged();
                    nodata_text.setVisibility(orderList.size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    ToastUtils.showCenter(getContext(), String.valueOf(msg.obj));
                }
                return false;
            }
        });
    }

    /**
     * Loads page of the orders of that day and platform; refresh replaces the list, otherwise the
     * page is added to it. A tab not on screen keeps the day and platform and loads when shown.
     */
    public void initData(final int page, String time, int order_type, final boolean refresh) {
        this.time = time;
        this.order_type = order_type;
        // Returns before any request while the view is not built yet (handler is made in
        // onViewCreated) or while the fragment is not added.
        if (handler == null || !isAdded()) {
            return;
        }
        isLoading = true;
        // page and refresh are final so the listener can copy them into the message. this.page
        // changes only when the answer is handled.
        MySelfService.getInstance(getContext()).getOrderList(type, status, page, time, order_type, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                Message message = new Message();
                // code is compared as text: "0" or 0 means data holds the rows, and anything else
                // sends msg to the toast branch.
                boolean ok = "0".equals(String.valueOf(result.get("code")));
                message.what = ok ? 0 : 1;
                message.obj = result.get(ok ? "data" : "msg");
                message.arg1 = page;
                message.arg2 = refresh ? 1 : 0;
                handler.sendMessage(message);
            }

            @Override
            public void fail(HashMap error) {
                Message message = new Message();
                message.what = 1;
                message.obj = "网络异常,请重试";
                handler.sendMessage(message);
            }
        }, this));
    }

    //按日期刷新
    public void searchFromTime(String time) {
        // Keeps the current order_type and replaces the whole list starting from page 1.
        initData(1, time, order_type, true);
    }

    private class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A plain anonymous holder is enough, because onBindViewHolder looks up the item's
            // views again on every bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.order_item_layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // status is parsed as a number and used as an index into STATUS_TEXT. For example,
            // status 1 shows 已结算 and status 2 shows 已失效.
            HashMap order = orderList.get(position);
            View item = holder.itemView;
            ((TextView) item.findViewById(R.id.order_title)).setText(String.valueOf(order.get("title")));
            ((TextView) item.findViewById(R.id.order_platform)).setText(String.valueOf(order.get("platform_name")));
            ((TextView) item.findViewById(R.id.order_status)).setText(STATUS_TEXT[Integer.parseInt(String.valueOf(order.get("status")))]);
            ((TextView) item.findViewById(R.id.order_time)).setText(String.valueOf(order.get("time")));
            ((TextView) item.findViewById(R.id.order_money)).setText("佣金 ¥" + order.get("money"));
        }

        @Override
        public int getItemCount() {
            // Follows orderList directly, so the Handler's notifyDataSetChanged is enough to show
            // new rows.
            return orderList.size();
        }
    }
}
