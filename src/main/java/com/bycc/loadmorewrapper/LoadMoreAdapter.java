/*
 * Wraps another adapter and adds at most one trailing row, whose kind comes from the shared
 * Enabled flags. Callers configure it through the chained setters and into(). Binding the footer
 * calls OnLoadMoreListener.onLoadMore, which sets the flags after the page arrives or fails. A
 * flag change takes effect only when that row is redrawn, for example by a tap on the failed view
 * or by rows the wrapped adapter inserts.
 */
package com.bycc.loadmorewrapper;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the wrapped adapter's rows and one row after them: the footer while loading more is
 * enabled (binding it asks the listener for more), the failed view after a failed load (a tap on
 * it shows the footer again), else the no-more view when that is enabled. The wrapped rows come
 * first, so a change the wrapped adapter reports is passed on at the same positions.
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are negative, and the wrapped adapter's own view types must not use -1, -2 or -3, or
     * its rows would be taken for the extra row.
     */
    private static final int TYPE_FOOTER = -1;
    private static final int TYPE_NO_MORE = -2;
    private static final int TYPE_LOAD_FAILED = -3;

    /**
     * The footer's view, inflated when the footer is first shown.
     */
    public View mFooterView;
    private final RecyclerView.Adapter mAdapter;
    private final Enabled mEnabled = new Enabled();
    private int mFooterResId;
    private int mNoMoreResId;
    private int mLoadFailedResId;
    private boolean mShowNoMoreEnabled;
    private OnLoadMoreListener mListener;

    LoadMoreAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Rows into an empty list redraw it, so that it starts at them and not at the footer.
                if (itemCount == mAdapter.getItemCount()) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRangeInserted(positionStart, itemCount);
                    // The footer moved down; bound again when it shows, it asks for more again.
                    notifyItemChanged(mAdapter.getItemCount());
                }
            }
        });
    }

    public LoadMoreAdapter setFooterView(int resId) {
        mFooterResId = resId;
        return this;
    }

    public LoadMoreAdapter setNoMoreView(int resId) {
        mNoMoreResId = resId;
        return this;
    }

    public LoadMoreAdapter setLoadFailedView(int resId) {
        mLoadFailedResId = resId;
        return this;
    }

    public LoadMoreAdapter setShowNoMoreEnabled(boolean enabled) {
        mShowNoMoreEnabled = enabled;
        return this;
    }

    public LoadMoreAdapter setListener(OnLoadMoreListener listener) {
        mListener = listener;
        return this;
    }

    public LoadMoreAdapter into(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    @Override
    public int getItemCount() {
        // For example, 20 rows with loading on give 21. With loading off and no-more disabled they
        // give 20, and then even a failed load shows no failed view, because the extra row is
        // gone.
        return mAdapter.getItemCount() + (mEnabled.loadMore || mShowNoMoreEnabled ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mAdapter.getItemCount()) {
            return mAdapter.getItemViewType(position);
        }
        // Failure wins, so a failed load shows the failed view even while loading is still on.
        // With loading off and no failure, this returns the no-more type, which is reached only
        // when no-more is enabled.
        return mEnabled.loadFailed ? TYPE_LOAD_FAILED : mEnabled.loadMore ? TYPE_FOOTER : TYPE_NO_MORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // Each new footer holder replaces mFooterView, which therefore refers to the most
            // recently inflated footer. mFooterResId must be set before the first footer shows.
            mFooterView = LayoutInflater.from(parent.getContext()).inflate(mFooterResId, parent, false);
            return new RecyclerView.ViewHolder(mFooterView) {
            };
        }
        if (viewType == TYPE_LOAD_FAILED) {
            View failed = LayoutInflater.from(parent.getContext()).inflate(mLoadFailedResId, parent, false);
            failed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the failure and redrawing the extra row turns it back into the
                    // footer while loading is on. Binding that footer asks the listener again,
                    // which is how a retry happens.
                    mEnabled.loadFailed = false;
                    notifyItemChanged(mAdapter.getItemCount());
                }
            });
            return new RecyclerView.ViewHolder(failed) {
            };
        }
        if (viewType == TYPE_NO_MORE) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(mNoMoreResId, parent, false)) {
            };
        }
        // Any other type belongs to the wrapped adapter, which creates its own holder.
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < mAdapter.getItemCount()) {
            mAdapter.onBindViewHolder(holder, position);
        } else if (getItemViewType(position) == TYPE_FOOTER && mListener != null) {
            mListener.onLoadMore(mEnabled);
        }
    }

    /**
     * Handed to the listener: switching loading off turns the footer into the no-more view, and a
     * failed load into the failed view, once that row is redrawn.
     */
    public static class Enabled {
        /**
         * Starts true, so the footer shows, and asks for the first page, as soon as the list is
         * drawn.
         */
        private boolean loadMore = true;
        private boolean loadFailed;

        public void setLoadMoreEnabled(boolean enabled) {
            loadMore = enabled;
        }

        public void setLoadFailed(boolean failed) {
            loadFailed = failed;
        }
    }

    /**
     * Called from binding on the main thread. After a load, set the flags and let the wrapped
     * adapter report its new rows so the footer is redrawn.
     */
    public interface OnLoadMoreListener {
        void onLoadMore(Enabled enabled);
    }
}
