/*
 * Feeds a RecyclerView a list that mixes digital products, shippable products and a category
 * header. Each item reports its own layout resource id, which serves as the view type.
 * onCreateViewHolder inflates that layout and picks the matching holder, and onBindViewHolder
 * unwraps the item into a Product, ShippableProduct or category list for that holder. The click
 * handler and category listener are read only when holders are created, so they must be set
 * beforehand to reach every holder; the resource is read on each bind.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.models.products.Resource;
import com.dorsarex.tappmarket.models.products.ShippableProduct;
import com.dorsarex.tappmarket.supersearch.searchResults.SearchResultItem;
import com.dorsarex.tappmarket.ui.SelectionCallback;
import com.dorsarex.tappmarket.ui.products.CategoryHeaderItem;
import com.dorsarex.tappmarket.ui.products.DigitalProductItem;
import com.dorsarex.tappmarket.ui.products.ProductListItem;
import com.dorsarex.tappmarket.ui.products.shippable.ShippableProductListItem;

import java.util.List;

public class MixedProductsAdapter extends RecyclerView.Adapter {

    private Resource resource;
    private List<ProductListItem> items;
    private final Context context;
    private SelectionCallback clickHandler;
    private MixedProductsAdapter.CategorySelectionListener categoryListener;

    public MixedProductsAdapter(Context context, List<ProductListItem> items) {
        this.items = items;
        this.context = context;
    }


    @Override
    public int getItemViewType(int position) {
        // The item chooses its own layout, so every layout a ProductListItem can return must have
        // a matching case in both switches below.
        return items.get(position).getLayoutResId();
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
            // Digital rows need both a product and a Resource; resolveResource decides where the
            // Resource comes from.
            case R.layout.item_digital_product:
                ((PrepaidViewHolder) holder).bind(context, resolveProduct(item), resolveResource(item));
                break;

            case R.layout.item_shippable_product:
                ((ShippableViewHolder) holder).bind(resolveShippableProduct(item));

                break;

            // Header items must be CategoryHeaderItem, because resolveCategories casts without
            // checking.
            case R.layout.item_header_layout:
                ((HeaderViewHolder) holder).bindCategories(context, resolveCategories(item));
                break;


            default:
                throw new IllegalStateException("Unexpected view type with code " + viewType);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the layout id, so it is inflated directly; attachToRoot is false
        // because RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        switch (viewType) {
            case R.layout.item_shippable_product:
                return new ShippableViewHolder(itemView, clickHandler);
            case R.layout.item_digital_product:
                return new PrepaidViewHolder(itemView, clickHandler);
            case R.layout.item_header_layout:
                return new HeaderViewHolder(itemView, categoryListener);
            default:
                throw new IllegalStateException("Unexpected view type with code " + viewType);
        }
    }

    /**
     * A search result takes its Resource from its own product category, or null when that category
     * is null. Every other item falls back to the adapter-wide resource set through setResource,
     * which is null until it is set.
     */
    private Resource resolveResource(ProductListItem item) {
        Resource newResource;

        if (item instanceof SearchResultItem) {
            final SearchResultItem searchResultItem = (SearchResultItem) item;
            ProductCategory category = searchResultItem.getProduct().productCategory;
            newResource = category != null ? category.res : null;
        } else {
            newResource = resource;
        }

        return newResource;
    }

    public void setResource(Resource newResource) {
        resource = newResource;
    }

    public void setClickHandler(SelectionCallback newClickHandler) {
        clickHandler = newClickHandler;
    }

    /**
     * Search results unwrap to their product field; any other item must be a DigitalProductItem,
     * or the cast throws.
     */
    private Product resolveProduct(ProductListItem item) {
        return item instanceof SearchResultItem
                ? ((SearchResultItem) item).getProduct().product
                : ((DigitalProductItem) item).getProduct();
    }

    /**
     * Shippable rows follow the same split: a search result yields its physicalProduct, and any
     * other item must be a ShippableProductListItem.
     */
    private ShippableProduct resolveShippableProduct(ProductListItem item) {
        return item instanceof SearchResultItem
                ? ((SearchResultItem) item).getProduct().physicalProduct
                : ((ShippableProductListItem) item).getProduct();
    }

    private List<ProductCategory> resolveCategories(ProductListItem item) {
        return ((CategoryHeaderItem) item).getCategories();
    }

    public void setCategoryListener(CategorySelectionListener listener) {
        categoryListener = listener;
    }

    /**
     * Tells whether a row is the category header. It calls getItemViewType, so the position must
     * be inside the list.
     */
    public boolean isHeader(int position) {
        return getItemViewType(position) == R.layout.item_header_layout;
    }

    public interface CategorySelectionListener {
        void onCategorySelected(ProductCategory category);
    }
}
