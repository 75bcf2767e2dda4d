/*
 * Shows collected goods in a list whose adapter is built at construction and exposed as a public
 * field, so selection and edit state live in the adapter, not in this fragment. Loading and
 * deleting both answer through one handler: what 0 fills the adapter, 1 reloads and posts a
 * Message on EventBus, 2 toasts a refusal. loadItems(), deleteItems() and delWhat() are the only
 * places naming the backend calls and the event number.
 */
package com.by.yuquan.app.myselft.mycollection;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.CollectionAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The user's collected goods. MyCollectionMainFragment drives edit mode and the selection through
 * adapter; delItems() deletes the ticked goods at the backend, reloads and posts what 73.
 */
public class MyCollectionFragment extends BaseFragment {
    /**
     * Made once per fragment instance, so it outlives view recreation and can be reached before
     * onCreateView runs.
     */
    public CollectionAdapter adapter;
    public RecyclerView collection_recyclerview;
    /**
     * Made in onViewCreated(); loads and deletes post to it.
     */
    private Handler handler;

    public MyCollectionFragment(CollectionAdapter.OnSelectedLister lister) {
        // Made here, as the main fragment reaches the adapter before this page's view exists.
        adapter = new CollectionAdapter(lister);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.mycollectionfragment_layout, null);
        collection_recyclerview = mView.findViewById(R.id.collection_recyclerview);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Handler first, since initData() below leads to posts on it.
        initHandler();
        collection_recyclerview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        collection_recyclerview.setAdapter(adapter);
        initData();
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 0:
                        // The raw data is cast to a list of maps and handed to setList().
                        adapter.setList((ArrayList<HashMap>) msg.obj);
                        break;
                    case 1:
                        // The reload is requested and the event posted at once, so subscribers
                        // hear of the delete before the new list arrives.
                        initData();
                        // A fresh android.os.Message carries only what to EventBus subscribers.
                        Message message = new Message();
                        message.what = delWhat();
                        EventBus.getDefault().post(message);
                        break;
                    case 2:
                        ToastUtils.showCenter(getContext(), String.valueOf(msg.obj));
                        break;
                }
                return false;
            }
        });
    }

    private void initData() {
        loadItems(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // Only code 0 reaches the handler; any other code or a failed call leaves the list
                // as it was.
                if ("0".equals(String.valueOf(result.get("code")))) {
                    handler.sendMessage(handler.obtainMessage(0, result.get("data")));
                }
            }

            @Override
            public void fail(HashMap error) {
            }
        }, this));
    }

    /** Deletes the ticked goods at the backend; a refusal shows its msg. */
    public void delItems() {
        // getSelectedIds() supplies the ids in whatever string form the adapter builds.
        deleteItems(adapter.getSelectedIds(), new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                if ("0".equals(String.valueOf(result.get("code")))) {
                    // An empty message 1 stands for a successful delete.
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendMessage(handler.obtainMessage(2, result.get("msg")));
                }
            }

            @Override
            public void fail(HashMap error) {
            }
        }, this));
    }

    /**
     * Protected hooks: a subclass that overrides these and delWhat() reuses this page for another
     * list.
     */
    protected void loadItems(OnLoadListener<HashMap> listener) {
        MySelfService.getInstance(getContext()).getCollectionList(listener);
    }

    protected void deleteItems(String ids, OnLoadListener<HashMap> listener) {
        MySelfService.getInstance(getContext()).delCollection(ids, listener);
    }

    /** The EventBus message's what after a delete: 73 for the collection. */
    protected int delWhat() {
        return 73;
    }
}
