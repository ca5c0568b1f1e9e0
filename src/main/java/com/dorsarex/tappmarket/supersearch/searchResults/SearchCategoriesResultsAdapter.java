/*
 * Shows search category results as one flat list of keyed entries. Each entry's integer key picks
 * the row layout, and its value is a Product or a ProductCategory. Key 0 gives a root category row
 * with a title, key 1 a row with an image and a name, and any other key a text-only row. The list
 * is held by reference, so the owner mutates it in place and calls notify itself. A row click
 * reports the adapter position to the SelectionCallback captured when the holder was made, and the
 * owner uses that position to index the same list.
 */
package com.dorsarex.tappmarket.supersearch.searchResults;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.ui.SelectionCallback;
import com.dorsarex.tappmarket.ui.products.ProductViewHelper;
import com.dorsarex.tappmarket.ui.products.shippable.ShippableCategoriesAdapter;

import java.util.List;
import java.util.Map;

class SearchCategoriesResultsAdapter extends RecyclerView.Adapter {

    /**
     * Shared with the owner, not copied, so positions reported to the callback index straight into
     * this list.
     */
    private List<Map.Entry<Integer, Object>> entries;
    /**
     * Read only in onCreateViewHolder, so it must be set before rows are created; holders made
     * earlier keep whatever callback they were given, possibly null.
     */
    private SelectionCallback selectionCallback;

    SearchCategoriesResultsAdapter(List<Map.Entry<Integer, Object>> entries) {
        this.entries = entries;
    }

    public void setSelectionCallback(SelectionCallback callback) {
        this.selectionCallback = callback;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: key 1 gives type 1, key 0 gives type 0, and keys such as 2, 3 or -1 all give
        // type 2 (the text-only row).
        switch (entries.get(position).getKey()) {
            case 1:
                return 1;
            case 0:
                return 0;
            default:
                return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        Map.Entry<Integer, Object> entry = entries.get(position);
        switch (viewType) {
            case 0:
                // Root rows reuse the shippable categories holder and show only the title; the
                // value must be a ProductCategory or this cast throws.
                ShippableCategoriesAdapter.ViewHolder level = (ShippableCategoriesAdapter.ViewHolder) holder;
                level.setTitle(((ProductCategory) entry.getValue()).categoryLocalizedTitle);
                break;
            case 1:
                WithChildViewHolder childViewHolder = (WithChildViewHolder) holder;
                childViewHolder.bind(entry.getValue());
                break;
            case 2:
                WithGrandChildViewHolder grandChildViewHolder = (WithGrandChildViewHolder) holder;
                grandChildViewHolder.bind(entry.getValue());
                break;
            default:
                throw new IllegalStateException("Unexpected view type with code " + viewType);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_search_root_category, parent, false);
                // Each holder is handed the callback as it is at this moment.
                holder = new ShippableCategoriesAdapter.ViewHolder(view, selectionCallback);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_search_sub_category, parent, false);
                holder = new WithChildViewHolder(view, selectionCallback);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_search_sub_sub_category, parent, false);
                holder = new WithGrandChildViewHolder(view, selectionCallback);
                break;
            default:
                throw new IllegalStateException("Unexpected view type with code " + viewType);
        }
        return holder;
    }

    /**
     * Row with an image and a name; the whole content view takes the click.
     */
    static class WithChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.category_image_view)
        ImageView imageView;
        @BindView(R.id.category_name_text_view)
        TextView textView;
        @BindView(R.id.content_view)
        View parentView;

        WithChildViewHolder(View itemView, SelectionCallback selectionCallback) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The lambda captures the constructor's callback, not the adapter's field, so a later
            // setSelectionCallback does not reach this holder.
            parentView.setOnClickListener(view -> onItemClick(selectionCallback, view));
        }

        void onItemClick(SelectionCallback selectionCallback, View itemView) {
            // getAdapterPosition can be NO_POSITION while a layout is pending; such clicks are
            // ignored.
            if (selectionCallback != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                selectionCallback.onIndexSelected(getAdapterPosition());
        }

        void bind(Object item) {
            // Products show their image and description; any other value is treated as a
            // ProductCategory, so a value of another type throws ClassCastException.
            if (item instanceof Product) {
                ProductViewHelper.loadImageById(textView.getContext(), ((Product) item)
                        .productImageId).into(imageView);
                textView.setText(((Product) item).localizedDescription);
            } else {
                ProductViewHelper.loadImageById(textView.getContext(), ((ProductCategory) item)
                        .productCategoryImageId).into(imageView);
                textView.setText(((ProductCategory) item).categoryLocalizedTitle);
            }
        }
    }

    /**
     * Text-only row for entries whose key is neither 0 nor 1; only the name text takes the click.
     */
    static class WithGrandChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.category_name_text_view)
        TextView textView;

        WithGrandChildViewHolder(View itemView, SelectionCallback selectionCallback) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            textView.setOnClickListener(view -> onItemClick(selectionCallback, view));
        }

        void onItemClick(SelectionCallback selectionCallback, View itemView) {
            if (selectionCallback != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                selectionCallback.onIndexSelected(getAdapterPosition());
        }

        void bind(Object item) {
            // A value that is neither a Product nor a ProductCategory leaves the text untouched,
            // which on a recycled row keeps the previous item's name.
            if (item instanceof Product) {
                textView.setText(((Product) item).localizedDescription);
            } else if (item instanceof ProductCategory) {
                textView.setText(((ProductCategory) item).categoryLocalizedTitle);
            }
        }
    }
}
