/*
 * Looks up twelve views of a ShoppingBasketFragment in the given source when constructed and
 * stores them in the fragment's fields. unbind later sets every one of those fields to null and
 * drops the fragment. This gives the fragment a clear point after which its view fields are empty,
 * and a second unbind throws.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ShoppingBasketFragmentUnbinder<T extends ShoppingBasketFragment> implements Unbinder {
    protected T fragment;

    public ShoppingBasketFragmentUnbinder(T target, Finder finder, Object source) {
        this.fragment = target;

        // Each required lookup fails if its id is absent from source; the typed lookups also cast,
        // so changing a view's class in the layout breaks binding here.
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.proceedWithOrderButton = finder.findRequiredViewAsType(source, R.id.basket_order, "field 'proceedWithOrderButton'", Button.class);
        target.totalPrice = finder.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
        target.shoppingBasketTotalLabel = finder.findRequiredViewAsType(source, R.id.shopping_basket_total_label, "field 'shoppingBasketTotalLabel'", TextView.class);
        // totalLayout, viewStubTotal, progressIndicatorTotal and layoutEmptyBasket use the untyped
        // lookup and are stored as plain views.
        target.totalLayout = finder.findRequiredView(source, R.id.shopping_basket_total, "field 'totalLayout'");
        target.viewAnimatorTotalLayout = finder.findRequiredViewAsType(source, R.id.view_animator_total, "field 'viewAnimatorTotalLayout'", ViewAnimator.class);
        target.viewStubTotal = finder.findRequiredView(source, R.id.view_stub, "field 'viewStubTotal'");
        target.progressIndicatorTotal = finder.findRequiredView(source, R.id.progress_indicator, "field 'progressIndicatorTotal'");
        target.productsBrowsing = finder.findRequiredViewAsType(source, R.id.products_browsing, "field 'productsBrowsing'", Button.class);
        target.layoutEmptyBasket = finder.findRequiredView(source, R.id.layout_empty_basket, "field 'layoutEmptyBasket'");
        target.layoutShoppingBasket = finder.findRequiredViewAsType(source, R.id.layout_shopping_basket, "field 'layoutShoppingBasket'", LinearLayout.class);
        target.viewAnimator = finder.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", ViewAnimator.class);
    }

    @Override
    public void unbind() {
        // A null fragment means the bindings are already cleared, so a repeated unbind throws
        // rather than passing silently.
        if (this.fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Every field set in the constructor is nulled here; a newly bound field needs a
            // matching line in both places.
            this.fragment.recyclerView = null;
            this.fragment.proceedWithOrderButton = null;
            this.fragment.totalPrice = null;
            this.fragment.shoppingBasketTotalLabel = null;
            this.fragment.totalLayout = null;
            this.fragment.viewAnimatorTotalLayout = null;
            this.fragment.viewStubTotal = null;
            this.fragment.progressIndicatorTotal = null;
            this.fragment.productsBrowsing = null;
            this.fragment.layoutEmptyBasket = null;
            this.fragment.layoutShoppingBasket = null;
            this.fragment.viewAnimator = null;
            this.fragment = null;
        }
    }
}
