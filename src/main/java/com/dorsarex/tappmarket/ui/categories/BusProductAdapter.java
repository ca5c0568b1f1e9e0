/*
 * Feeds a RecyclerView a list of bus products that all use one layout. Every position reports the
 * same view type. onCreateViewHolder inflates that layout and wraps it in a
 * BusProductItemViewHolder. onBindViewHolder resolves each list item to a Product and hands it,
 * with the selection listener and the position, to the holder. The adapter keeps the caller's list
 * reference rather than a copy, so changes to that list show up in the next count or bind.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.Resource;
import com.dorsarex.tappmarket.supersearch.searchResults.SearchResultItem;
import com.dorsarex.tappmarket.ui.SelectionCallback;
import com.dorsarex.tappmarket.ui.products.DigitalProductItem;
import com.dorsarex.tappmarket.ui.products.ProductListItem;

import java.util.List;

public class BusProductAdapter extends RecyclerView.Adapter {

    private Resource resource;
    private List<ProductListItem> items;
    private final Context context;
    private SelectionCallback clickHandler;
    ItemSelectionListener listener = null;

    public BusProductAdapter(Context context, List<ProductListItem> items, ItemSelectionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }


    @Override
    public int getItemViewType(int position) {
        // Every row uses the bus product layout, and the layout id itself serves as the view type
        // so that onCreateViewHolder can inflate it directly.
        return R.layout.item_bus_product;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        ProductListItem item = items.get(position);

        switch (viewType) {
            // The position is passed to the holder so that the click it sets up can report the
            // chosen row to the ItemSelectionListener.
            case R.layout.item_bus_product:
                ((BusProductItemViewHolder) holder).bindProduct(context, resolveProduct(item),listener,position);
                break;

            default:
                // Reached only if getItemViewType returns a layout that has no matching case here.
                throw new IllegalStateException("Unexpected view type with code " + viewType);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is a layout resource id, so it is inflated as it is; attachToRoot is false
        // because RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        switch (viewType) {
            case R.layout.item_bus_product:
                return new BusProductItemViewHolder(itemView, clickHandler);

            default:
                throw new IllegalStateException("Unexpected view type with code " + viewType);
        }
    }

    public void setResource(Resource newResource) {
        resource = newResource;
    }

    /**
     * Search results carry their Product inside a wrapper, and any other item is cast to
     * DigitalProductItem; an item of another type would throw ClassCastException here.
     */
    private Product resolveProduct(ProductListItem item) {
        return item instanceof SearchResultItem
                ? ((SearchResultItem) item).getProduct().product
                : ((DigitalProductItem) item).getProduct();
    }

    /**
     * Receives the adapter position of the chosen row.
     */
    public interface ItemSelectionListener {
        void onItemSelected(int position);
    }

}
