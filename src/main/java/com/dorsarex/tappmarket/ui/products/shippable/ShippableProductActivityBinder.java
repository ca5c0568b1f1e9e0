/*
 * Wires the shippable product activity's layout views into its fields and later clears them. The
 * constructor looks up each view by resource id in the given source through the Finder and writes
 * it straight into a field of the target, so the target's layout must already be in place when it
 * runs. unbind() then sets the same fields to null and forgets the target. The two methods must
 * stay in step: a field added to one needs the matching line in the other.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatButton;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.onboarding.ViewPagerIndicatorLayout;
import com.dorsarex.tappmarket.views.ClickableViewPager;

/**
 * The bound type may be the activity itself or a subclass of it.
 */
public class ShippableProductActivityBinder<T extends ShippableProductActivity> implements Unbinder{
    /**
     * Held only between construction and unbind(); null afterwards marks the bindings as cleared.
     */
    protected T target;

    public ShippableProductActivityBinder(T target, Finder finder, Object source){
        this.target = target;

        // Each required lookup fails at construction if the id is absent from the source or the
        // view has another type, and the quoted text names the field in that failure message.
        target.shippableProductImage = finder.findRequiredViewAsType(source, R.id.shippable_product_image_pager, "field 'shippableProductImage'", ClickableViewPager.class);
        target.shippableImagesIndicatorLayout = finder.findRequiredViewAsType(source, R.id.shippable_images_indicator_layout, "field 'shippableImagesIndicatorLayout'", ViewPagerIndicatorLayout.class);
        target.appbar = finder.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.toolbarProductName = finder.findRequiredViewAsType(source, R.id.shippable_product_name, "field 'toolbarProductName'", TextView.class);
        target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.oldPrice = finder.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
        target.newPrice = finder.findRequiredViewAsType(source, R.id.new_price, "field 'newPrice'", TextView.class);
        target.fab = finder.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
        // Plain findRequiredView returns a View without a type check, so these fields accept any
        // view class.
        target.toolbarScrim = finder.findRequiredView(source, R.id.toolbar_scrim, "field 'toolbarScrim'");
        target.shippableNoImageLayout = finder.findRequiredView(source, R.id.shippable_no_image, "field 'shippableNoImageLayout'");
        target.productsBrowsing = finder.findRequiredViewAsType(source, R.id.products_browsing, "field 'productsBrowsing'", AppCompatButton.class);
        target.productNotAvailableLayout = finder.findRequiredViewAsType(source, R.id.product_not_available_layout, "field 'productNotAvailableLayout'", LinearLayout.class);
        target.viewAnimator = finder.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", ViewAnimator.class);
        target.contentView = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
        target.newProductFlag = finder.findRequiredView(source, R.id.new_item_flag, "field 'newProductFlag'");
        target.errorView = finder.findRequiredView(source, R.id.view_error, "field 'errorView'");
        target.tryAgainBtn = finder.findRequiredViewAsType(source, R.id.try_again_btn, "field 'tryAgainBtn'", Button.class);
    }

    @Override public void unbind(){
        T target = this.target;
        // A second unbind() throws instead of doing nothing, so a caller must unbind each binder
        // exactly once.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field drops the activity's references to the views, so the old view tree
        // is not kept alive through them.
        target.shippableProductImage = null;
        target.shippableImagesIndicatorLayout = null;
        target.appbar = null;
        target.toolbarProductName = null;
        target.productName = null;
        target.oldPrice = null;
        target.newPrice = null;
        target.fab = null;
        target.toolbarScrim = null;
        target.shippableNoImageLayout = null;
        target.productsBrowsing = null;
        target.productNotAvailableLayout = null;
        target.viewAnimator = null;
        target.contentView = null;
        target.newProductFlag = null;
        target.errorView = null;
        target.tryAgainBtn = null;

        this.target = null;
    }
}
