/*
 * Shows recently viewed products as rows in a RecyclerView. The adapter keeps a reference to the
 * list it is given, so the owning fragment changes that list in place and then calls
 * notifyDataSetChanged. Each bound row gets an ItemClickListener that calls back into onItemClick.
 * That method finds the product from the holder's live position and passes it to the
 * OnProductClickListener. A row shows the physical product when one is present, and otherwise the
 * regular product.
 */
package com.dorsarex.tappmarket.ui.recentlyViewedProduct;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.CombinedProduct;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.util.ImageUtils;
import com.dorsarex.tappmarket.util.MarketUrls;

import java.util.List;

public class RecentlyViewedProductAdapter extends RecyclerView.Adapter<RecentlyViewedProductAdapter.ViewHolder> {

    private List<CombinedProduct> products;
    private OnProductClickListener listener;

    public RecentlyViewedProductAdapter(List<CombinedProduct> items, OnProductClickListener listener) {
        this.products = items;
        this.listener = listener;
    }

    /**
     * Receives the product at a tapped row's position as of the moment of the click.
     */
    public interface OnProductClickListener {
        void onProductClick(CombinedProduct product);
    }

    public CombinedProduct getItem(int position) {
        return products.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, @SuppressWarnings("UnusedParameters") int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // RecyclerView attaches the row itself, so the parent only supplies layout params here and
        // attachToRoot stays false.
        View view = inflater.inflate(R.layout.recently_viewed_product_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(products.get(position));
        // A new listener is created on every bind. It captures the holder rather than the
        // position, so a row that has moved still reports its current item.
        holder.setClickListener(ItemClickListener.create(this, holder));
    }

    void onItemClick(ViewHolder holder, @SuppressWarnings("unused") View view) {
        // getAdapterPosition returns NO_POSITION while a row is being removed or is waiting for a
        // layout update; such clicks are dropped, and with a null listener every click is ignored.
        int position = holder.getAdapterPosition();
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onProductClick(getItem(position));
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same view as itemView; putting the click listener here makes the whole row clickable.
         */
        View rootView;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            // Fills the three @BindView fields through ViewHolderUnbinder; a missing id in the row
            // layout fails here at construction, not later in bind.
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.product_image_view)
        ImageView productImage;
        @BindView(R.id.description_textview)
        TextView nameTextView;
        @BindView(R.id.price_textview)
        TextView priceTextView;

        public void setClickListener(View.OnClickListener clickListener) {
            rootView.setOnClickListener(clickListener);
        }

        /**
         * The physical product wins when both are set. Its image URL is built from the product id,
         * the main image id and the screen density qualifier. When neither product is present,
         * none of the row's views are touched.
         */
        public void bind(CombinedProduct combinedProduct) {
            if (combinedProduct.physicalProduct != null) {
                Picasso.with(itemView.getContext())
                        .load(MarketUrls.getProductPictureUrl(
                                combinedProduct.physicalProduct.productId,
                                combinedProduct.physicalProduct.getMainImageId(),
                                ImageUtils.getScreenDensityQualifier(itemView.getContext())
                        ))
                        .into(productImage);
                nameTextView.setText(combinedProduct.physicalProduct.name);
                priceTextView.setText(Money.formatAmount(combinedProduct.physicalProduct.currency, combinedProduct.physicalProduct.getExpectedSRP()));
            } else {
                if (combinedProduct.product != null) {
                    com.dorsarex.tappmarket.ui.products.ProductViewHelper.loadImageById(itemView.getContext(), combinedProduct.product.productImageId).into(productImage);
                    nameTextView.setText(combinedProduct.product.localizedDescription);
                    priceTextView.setText(combinedProduct.product.getFormattedPrice());
                }
            }
        }
    }
}
