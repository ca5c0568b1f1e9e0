/*
 * Looks up the product fragment's views in the given source by resource id and stores them in its
 * fields; unbind() nulls the same fields and the binder's target. The source must already contain
 * every listed id, and each binder may be unbound only once.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.shoppingBasket.ui.ShoppingBasketIndicatorView;

public class ShippableProductFragmentBinder<T extends ShippableProductFragment> implements Unbinder{
    protected T target;

    public ShippableProductFragmentBinder(T target, Finder finder, Object source){
        this.target = target;

        // Each lookup fails at construction when the id is missing or the view has another type,
        // and the quoted field name appears in that failure message.
        target.merchantName = finder.findRequiredViewAsType(source, R.id.shippable_product_merchant_name, "field 'merchantName'", TextView.class);
        target.stockWarning = finder.findRequiredViewAsType(source, R.id.shippable_product_stock_warning, "field 'stockWarning'", TextView.class);
        target.expandableViewsContainer = finder.findRequiredViewAsType(source, R.id.expandable_views_container, "field 'expandableViewsContainer'", LinearLayout.class);
        target.addedToCartLayout = finder.findRequiredViewAsType(source, R.id.snackbar_added_to_cart, "field 'addedToCartLayout'", LinearLayout.class);
        target.addToCartPane = finder.findRequiredViewAsType(source, R.id.added_to_cart_pane, "field 'addToCartPane'", FrameLayout.class);
        target.shoppingBasketIndicator = finder.findRequiredViewAsType(source, R.id.shopping_basket_indicator, "field 'shoppingBasketIndicator'", ShoppingBasketIndicatorView.class);
        target.merchantLogo = finder.findRequiredViewAsType(source, R.id.merchant_logo, "field 'merchantLogo'", ImageView.class);
    }

    @Override public void unbind(){
        T target = this.target;
        // A second call throws IllegalStateException because the first call set the target to
        // null.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        target.merchantName = null;
        target.stockWarning = null;
        target.expandableViewsContainer = null;
        target.addedToCartLayout = null;
        target.addToCartPane = null;
        target.shoppingBasketIndicator = null;
        target.merchantLogo = null;

        // Clearing the target is what makes the check above trip on a repeat call.
        this.target = null;
    }
}
