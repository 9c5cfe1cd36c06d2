/*
 * Visibility of the list, the loading view and the empty view is recomputed in updateViews from
 * three inputs: the loading flag, the adapter's item count and which of the two views are set.
 * Every setter, showLoading, hideLoading and the observed adapter changes call it.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that shows a loading view while loading and an empty view when, once loaded, its
 * adapter holds no items. Both views are handed in by the adapter (setEmptyView, setLoadingView).
 */
public class EmptyStateRecyclerView extends RecyclerView {

    private View emptyView;
    private View loadingView;
    private boolean loading;

    /**
     * Item-range changes and moves are not observed; they keep the item count, so visibility would
     * come out the same.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateViews();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateViews();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateViews();
        }
    };

    public EmptyStateRecyclerView(Context context) {
        super(context);
    }

    public EmptyStateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyStateRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer moves from the old adapter to the new one, so updates from a replaced
        // adapter stop toggling these views.
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        updateViews();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateViews();
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
        updateViews();
    }

    public void showLoading() {
        loading = true;
        updateViews();
    }

    public void hideLoading() {
        loading = false;
        updateViews();
    }

    private void updateViews() {
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        if (loadingView != null) {
            loadingView.setVisibility(loading ? VISIBLE : GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(!loading && empty ? VISIBLE : GONE);
        }
        // The list hides while loading, and when empty only if an empty view exists to take its
        // place; a null adapter counts as empty. For example, loading=false, 0 items and no empty
        // view leaves the list VISIBLE.
        setVisibility(loading || (empty && emptyView != null) ? GONE : VISIBLE);
    }
}
