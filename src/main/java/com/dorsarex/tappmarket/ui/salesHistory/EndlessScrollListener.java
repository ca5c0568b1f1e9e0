package com.dorsarex.tappmarket.ui.salesHistory;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls loadMore when the list nears its end, using the item count to detect when the previous
 * load has finished.
 */
public abstract class EndlessScrollListener
	extends RecyclerView.OnScrollListener {
	// The total number of items in the dataset after the last load
	private int lastItemCount = 0;
	// True if we are still waiting for the last set of data to load.
	private boolean loading = true;

	private LinearLayoutManager layoutManager;

	public EndlessScrollListener(LinearLayoutManager layoutManager) {
		this.layoutManager = layoutManager;
	}

	public abstract void loadMore();

	/**
	 * Call after the data is cleared; otherwise lastItemCount stays high and loading never clears.
	 */
	public void reset() {
		lastItemCount = 0;
		loading = true;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		int visibleItemCount = recyclerView.getChildCount();
		int itemCount = layoutManager.getItemCount();
		int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

		// Loading clears only when the count grows, so a load that adds no items blocks further
		// calls until reset.
		if (loading) {
			if (itemCount > lastItemCount) {
				loading = false;
				lastItemCount = itemCount;
			}
		}

		// Load more once no more than 5 items remain below the visible ones
		if (!loading
			    && (itemCount - visibleItemCount - firstVisibleItem <= 5)) {
			loadMore();
			loading = true;
		}
	}
}
