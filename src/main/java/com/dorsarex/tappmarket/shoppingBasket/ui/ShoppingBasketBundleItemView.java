/*
 * A vertical LinearLayout that shows one product inside a basket card. Every constructor inflates
 * the row layout into the view itself and binds its child views. setProduct then loads the image
 * and sets the name, unit price and quantity selector. It also attaches the remove,
 * quantity-change and product-tap callbacks supplied by the caller, which the adapter uses to tie
 * each row to its product.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasketProduct;
import com.dorsarex.tappmarket.util.ImageUtils;
import com.dorsarex.tappmarket.util.MarketUrls;
import com.dorsarex.tappmarket.views.QuantitySelectorView;

public class ShoppingBasketBundleItemView extends LinearLayout {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.remove)
    ImageView remove;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.quantity_selector)
    QuantitySelectorView quantitySelector;

    public ShoppingBasketBundleItemView(Context context) {
        super(context);
        init();
    }

    public ShoppingBasketBundleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShoppingBasketBundleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout is inflated with this view as its root, so its children attach directly. Binding
     * must come after inflation so the ids can be found.
     */
    private void init() {
        this.setOrientation(LinearLayout.VERTICAL);
        inflate(getContext(), R.layout.view_shopping_basket_bundle_item, this);
        ButterKnife.bind(this);
    }

    public void setProduct(ShoppingBasketProduct shoppingBasketProduct, long quantity, OnClickListener onRemoveClick, QuantitySelectorView.OnQuantityChangedListener onQuantityChangedListener, OnClickListener onProductClickListener) {

        // The image URL is built from the product id, its picture id and the screen density
        // qualifier; Picasso shows the empty-merchant drawable until the image loads.
        Picasso.with(getContext())
                .load(MarketUrls.getProductPictureUrl(
                        shoppingBasketProduct.getProductId(),
                        shoppingBasketProduct.getPictureId2(),
                        ImageUtils.getScreenDensityQualifier(getContext())))
                .placeholder(R.drawable.ic_merchant_empty)
                .into(this.image);
        this.name.setText(shoppingBasketProduct.getName());
        // Shows the product's effective unit price in its own currency; the code does not multiply
        // it by quantity.
        this.price.setText(Money.formatAmount(shoppingBasketProduct.getCurrency(), (double) shoppingBasketProduct.getEffectivePrice()));
        this.remove.setOnClickListener(onRemoveClick);
        // The minimum is 1, so the selector cannot reach zero, and dropping a product goes through
        // the remove button instead. The maximum comes from the product.
        this.quantitySelector.setMinMaxCurrent(1L, shoppingBasketProduct.getMaxQuantity(), quantity);
        this.quantitySelector.setOnQuantityChangedListener(onQuantityChangedListener);
        // Tapping the image reports a product-open action.
        this.image.setOnClickListener(onProductClickListener);
    }

}
