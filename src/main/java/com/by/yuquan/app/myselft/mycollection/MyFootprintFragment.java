/*
 * Fills the MyCollectionFragment screen from the footprint list. The loadItems and deleteItems
 * overrides pass the given listener straight to MySelfService's footprint calls, and delWhat
 * supplies the message number that a delete posts.
 */
package com.by.yuquan.app.myselft.mycollection;

import com.by.yuquan.app.adapter.CollectionAdapter;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The goods the user has viewed: the collection's screen on the footprint list; a delete posts
 * what 74.
 */
public class MyFootprintFragment extends MyCollectionFragment {

    public MyFootprintFragment(CollectionAdapter.OnSelectedLister lister) {
        // The selection lister is handed to MyCollectionFragment unchanged.
        super(lister);
    }

    @Override
    protected void loadItems(OnLoadListener<HashMap> listener) {
        MySelfService.getInstance(getContext()).getFootprintList(listener);
    }

    @Override
    protected void deleteItems(String ids, OnLoadListener<HashMap> listener) {
        // ids arrives as one String, and the answer of the delete reaches the listener.
        MySelfService.getInstance(getContext()).delFootprint(ids, listener);
    }

    @Override
    protected int delWhat() {
        return 74;
    }
}
