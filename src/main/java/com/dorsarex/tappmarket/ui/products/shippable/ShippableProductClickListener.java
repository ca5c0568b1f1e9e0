/*
 * Binds a click to one specific product. The listener keeps the activity and the product given to
 * create(), and on each click calls onImageClick with that product and the clicked view, so each
 * product needs its own instance.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import android.view.View;

import com.dorsarex.tappmarket.models.products.ShippableProduct;

final class ShippableProductClickListener implements View.OnClickListener{
    private final ShippableProductActivity activity;
    private final ShippableProduct product;

    private ShippableProductClickListener(ShippableProductActivity activity, ShippableProduct product){
        this.activity = activity;
        this.product = product;
    }

    public static View.OnClickListener create(ShippableProductActivity activity, ShippableProduct product){
        return new ShippableProductClickListener(activity, product);
    }

    @Override public void onClick(View view){
        activity.onImageClick(product, view);
    }
}
