/*
 * RecyclerView adapter that draws one card per ShoppingBasketItem. Each card shows one
 * ShoppingBasketBundleItemView row per product, a total price and shipping-fee information that
 * can be expanded. The adapter keeps the list it was given by reference, so the owner changes that
 * list and then calls notifyDataSetChanged. Remove, quantity and product-tap actions pass through
 * the ViewHolder to the one ItemListener set with setListener. While no listener is set, those
 * actions are ignored.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.products.ShoppingBasketItem;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProduct;
import com.dorsarex.tappmarket.util.StringUtils;

import java.util.HashMap;
import java.util.List;

class ShoppingBasketAdapter extends RecyclerView.Adapter<ShoppingBasketAdapter.ViewHolder> {
    /**
     * This is the caller's own list, not a copy, so changes made by the owner appear after it
     * notifies the adapter.
     */
    private List<ShoppingBasketItem> items;
    private Context context;
    private ItemListener listener;

    ShoppingBasketAdapter(Context context, List<ShoppingBasketItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shopping_basket, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShoppingBasketItem item = items.get(position);
        holder.bind(context, item);
    }

    void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for row actions, each naming the product it concerns.
     */
    interface ItemListener {
        void onRemove(ShoppingBasketProduct shoppingBasketProduct);
        void onQuantityChanged(ShoppingBasketProduct shoppingBasketProduct, long quantity);
        void onOpenProduct(ShoppingBasketProduct shoppingBasketProduct);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shipping_description)
        TextView shippingDescription;
        @BindView(R.id.shipping_fee)
        TextView shippingFee;
        @BindView(R.id.shipping_description_container)
        View shippingDescriptionContainer;
        @BindView(R.id.expand_layout)
        View expandButton;
        @BindView(R.id.shipping_expand_arrow)
        ImageView expandArrow;
        @BindView(R.id.items_container)
        LinearLayout itemsContainer;
        @BindView(R.id.total_bundle_price)
        TextView totalPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The arrow is at 0 degrees when the description is collapsed and at 180 degrees when it
         * is shown.
         */
        private void updateArrow(){
            if (shippingDescriptionContainer.getVisibility() == View.GONE)
                expandArrow.setRotation(0);
            else
                expandArrow.setRotation(180);
        }

        private void bindShippingInfo(ShoppingBasketItem item){
            expandButton.setOnClickListener(this::onExpandClick);

            // A settled fee shows as one formatted amount; otherwise the fee range is shown.
            if (item.hasConcreteShippingFee()){
                shippingFee.setText(item.getFormattedShippingFee());
            }
            else{
                shippingFee.setText(item.getShippingFeeRange());
            }

            shippingDescription.setText(item.getShippingDescription());
            // A blank description hides the text itself, while the expand button separately
            // toggles its container.
            shippingDescription.setVisibility(StringUtils.isBlank(item.getShippingDescription()) ? View.GONE : View.VISIBLE);
        }

        /**
         * Builds one row per product in the bundle, using the quantity mapped to that product.
         * HashMap iteration order is unspecified, so row order need not match the order in which
         * products were added.
         */
        private void bindProducts(Context context, ShoppingBasketItem item) {
            HashMap<ShoppingBasketProduct, Long> products = item.getProducts();

            for (ShoppingBasketProduct shoppingBasketProduct: products.keySet()) {
                ShoppingBasketBundleItemView view = new ShoppingBasketBundleItemView(context);
                view.setProduct(shoppingBasketProduct,
                        products.get(shoppingBasketProduct),
                        v -> onRemoveClick(shoppingBasketProduct, v),
                        quantity -> onQuantityChanged(shoppingBasketProduct, quantity),
                        v -> onProductClick(shoppingBasketProduct, v));
                itemsContainer.addView(view);
            }
        }

        void bind(Context context, final ShoppingBasketItem item) {
            // A recycled holder still contains the rows of its previous item, so they are cleared
            // here to avoid duplicate rows.
            itemsContainer.removeAllViews();

            bindProducts(context, item);

            // With a settled shipping fee the total includes shipping; otherwise only the
            // products' price is shown.
            if (item.hasConcreteShippingFee()){
                totalPrice.setText(item.getFormattedTotalPrice());
            }
            else{
                totalPrice.setText(item.getFormattedProductsPrice());
            }
            bindShippingInfo(item);
            // bind does not reset the description container's visibility, so the arrow is synced
            // to whatever state the reused view already has.
            updateArrow();
        }

        void onExpandClick(View view) {
            // Toggles between GONE and VISIBLE, then turns the arrow to match.
            shippingDescriptionContainer.setVisibility(shippingDescriptionContainer.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            updateArrow();
        }

        /**
         * This and the two handlers below drop the event when no listener has been set.
         */
        void onQuantityChanged(ShoppingBasketProduct product, long quantity) {
            if (listener != null)
                listener.onQuantityChanged(product, quantity);
        }

        void onProductClick(ShoppingBasketProduct product, View view) {
            if (listener != null)
                listener.onOpenProduct(product);
        }

        void onRemoveClick(ShoppingBasketProduct product, View view) {
            if (listener != null)
                listener.onRemove(product);
        }
    }


}
