/*
 * Shows product categories as grid tiles in a RecyclerView. It reads from the list handed to its
 * constructor without copying it, so the owner changes the tiles by editing that list and
 * notifying the adapter. Each ViewHolder fills its tile from one category and turns a click into
 * the holder's current adapter position for the item click listener.
 */
package com.dorsarex.tappmarket.ui.home.catalog;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.ui.products.ProductViewHelper;

import java.util.List;

class ProductCatalogAdapter extends RecyclerView.Adapter<ProductCatalogAdapter.ViewHolder> {
    private Context context;
    /**
     * Shared with the caller; getItemCount and binding read it live, so it must not change without
     * a notify call.
     */
    private List<ProductCategory> categories;
    private ProductCatalogAdapter.OnItemClickListener onItemClickListener;

    ProductCatalogAdapter(Context aContext, List<ProductCategory> categories) {
        this.context = aContext;
        this.categories = categories;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    public ProductCategory getCategory(int position) {
        return categories.get(position);
    }

    private View createItemView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_category_grid_new_item_layout, parent, false);
    }

    /**
     * The listener is captured when the holder is made, so calling setOnItemClickListener later
     * does not reach holders already created.
     */
    public final ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = createItemView(parent);
        return new ViewHolder(itemView, onItemClickListener);
    }

    public void bindItemViewHolder(ViewHolder holder, int position) {
        ProductCategory productCategory = categories.get(position);
        holder.bind(context, productCategory);
    }

    public void setOnItemClickListener(ProductCatalogAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(android.R.id.background)
        PercentRelativeLayout background;
        @BindView(R.id.category_name)
        TextView categoryName;
        @BindView(R.id.tile_icon)
        ImageView tileIcon;
        @BindView(R.id.tile_image)
        ImageView tileImage;

        public ViewHolder(View itemView, ProductCatalogAdapter.OnItemClickListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The click goes through ViewHolderClickListener back to onClick with the listener
            // given here, which may be null.
            itemView.setOnClickListener(ViewHolderClickListener.create(this, clickListener));
        }

        /**
         * Sets the localized title, a background color and header image chosen from the category's
         * res value, and the insurance icon if any.
         */
        void bind(Context context, ProductCategory productCategory) {
            categoryName.setText(productCategory.categoryLocalizedTitle);
            background.setBackgroundColor(ProductViewHelper.headerColorOf(productCategory.res));
            ProductViewHelper.loadHeaderImage(context, productCategory.res, true).into(tileImage);
            // Tiles are recycled, so the icon is cleared for non-insurance categories; otherwise a
            // reused tile could keep the insurance logo.
            if (productCategory.isInsurance()) {
                tileIcon.setImageDrawable(ContextCompat.getDrawable(tileIcon.getContext(), R.drawable.ic_logo_chb_small));
            } else {
                tileIcon.setImageDrawable(null);
            }
        }

        void onClick(ProductCatalogAdapter.OnItemClickListener clickListener, View v) {
            if (clickListener != null) {
                // getAdapterPosition gives NO_POSITION while the item is being removed or a data
                // change awaits the next layout; such clicks are dropped.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    clickListener.onItemClick(position);
                }
            }
        }
    }
}
