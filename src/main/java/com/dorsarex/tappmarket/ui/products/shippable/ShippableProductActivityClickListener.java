package com.dorsarex.tappmarket.ui.products.shippable;

import android.view.View;

/**
 * Forwards a click to the activity's onFabClick, keeping the activity reference for as long as the
 * view holds the listener.
 */
final class ShippableProductActivityClickListener implements View.OnClickListener{
    private final ShippableProductActivity activity;

    private ShippableProductActivityClickListener(ShippableProductActivity activity){
        this.activity = activity;
    }

    public static View.OnClickListener create(ShippableProductActivity activity){
        return new ShippableProductActivityClickListener(activity);
    }

    @Override public void onClick(View view){
        activity.onFabClick(view);
    }
}
