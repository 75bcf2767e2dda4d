/*
 * Entry point for the load-more chain; with() is the shown way to build a LoadMoreAdapter, whose
 * constructor is package-private.
 */
package com.bycc.loadmorewrapper;

import android.support.v7.widget.RecyclerView;

/**
 * Start of the load-more chain: with(adapter) wraps a list's adapter in a LoadMoreAdapter, whose
 * setters are chained and whose into(RecyclerView) shows it.
 */
public class LoadMoreWrapper {
    public static LoadMoreAdapter with(RecyclerView.Adapter adapter) {
        return new LoadMoreAdapter(adapter);
    }
}
