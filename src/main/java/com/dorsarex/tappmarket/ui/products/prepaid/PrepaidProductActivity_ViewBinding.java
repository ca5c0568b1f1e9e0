/*
 * Wires the prepaid product activity's header, toolbar, price, icon and scrolling content fields
 * to views in its layout through ButterKnife's Finder, and later releases them. The constructor
 * must run before the activity reads any of these fields, and unbind must run once, when the views
 * go away, so the activity stops holding them.
 */
package com.dorsarex.tappmarket.ui.products.prepaid;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class PrepaidProductActivity_ViewBinding<T extends PrepaidProductActivity> implements Unbinder {
    protected T target;

    /**
     * Looks up each view by resource id in source and casts it to the field's type, in the order
     * written. The quoted description names the field if a required view is missing, and an
     * exception at one id leaves every field after it unset.
     */
    public PrepaidProductActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.appbar = finder.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.collapsingToolbarLayout = finder.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.toolbarProductName = finder.findRequiredViewAsType(source, R.id.text_product_name, "field 'toolbarProductName'", TextView.class);
        target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.oldPrice = finder.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
        target.newPrice = finder.findRequiredViewAsType(source, R.id.new_price, "field 'newPrice'", TextView.class);
        // The scrim is kept as a plain View, so no cast to a widget type is checked for it.
        target.toolbarScrim = finder.findRequiredView(source, R.id.toolbar_scrim, "field 'toolbarScrim'");
        target.fragmentContainer = finder.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", NestedScrollView.class);
        target.header = finder.findRequiredViewAsType(source, R.id.jumbotron_header, "field 'header'", TextView.class);
        target.subHeader = finder.findRequiredViewAsType(source, R.id.jumbotron_subheader, "field 'subHeader'", TextView.class);
        target.productIcon = finder.findRequiredViewAsType(source, R.id.product_icon, "field 'productIcon'", ImageView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.appbar = null;
        target.collapsingToolbarLayout = null;
        target.toolbarProductName = null;
        target.productName = null;
        target.oldPrice = null;
        target.newPrice = null;
        target.toolbarScrim = null;
        target.fragmentContainer = null;
        target.header = null;
        target.subHeader = null;
        target.productIcon = null;

        // Clearing the target lets the activity be collected and marks this binding as used up.
        this.target = null;
    }
}
