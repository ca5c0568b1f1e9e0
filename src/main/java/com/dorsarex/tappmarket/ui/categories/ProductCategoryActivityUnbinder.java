/*
 * Fills a ProductCategoryActivity's view fields from its layout and later clears them, following
 * the Butter Knife Unbinder pattern. The constructor looks up each view by resource id in source
 * through the Finder and assigns it straight into the activity's package-visible fields. unbind
 * nulls every one of those fields and then drops its own reference to the target. Construction
 * must therefore happen after the layout is set, and unbind may run only once per instance.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v4.widget.Space;
import android.support.v7.widget.AppCompatButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ProductCategoryActivityUnbinder<T extends ProductCategoryActivity> implements Unbinder {
  protected T target;

  public ProductCategoryActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source, naming the field in the message.
    // The AsType variants also cast to the given class, so a layout whose view has another type
    // fails here at bind time rather than at first use.
    target.fragmentContainerTwo = finder.findRequiredView(source, R.id.fragment_container_two, "field 'fragmentContainerTwo'");
    target.appbar = finder.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.categoryNameTextView = finder.findRequiredViewAsType(source, R.id.category_name, "field 'categoryNameTextView'", TextView.class);
    target.childCategoryNameTextView = finder.findRequiredViewAsType(source, R.id.child_category_name, "field 'childCategoryNameTextView'", TextView.class);
    target.categoryNameToolbarTextView = finder.findRequiredViewAsType(source, R.id.category_name_toolbar, "field 'categoryNameToolbarTextView'", TextView.class);
    target.toolbarScrim = finder.findRequiredView(source, R.id.toolbar_scrim, "field 'toolbarScrim'");
    target.categoryTopLayout = finder.findRequiredViewAsType(source, R.id.category_top_layout, "field 'categoryTopLayout'", LinearLayout.class);
    target.categoryImageTopView = finder.findRequiredViewAsType(source, R.id.category_image_top_view, "field 'categoryImageTopView'", ImageView.class);
    target.contentView = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.space = finder.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.productsBrowsing = finder.findRequiredViewAsType(source, R.id.products_browsing, "field 'productsBrowsing'", AppCompatButton.class);
    target.categoryNotAvailableLayout = finder.findRequiredViewAsType(source, R.id.product_not_available_layout, "field 'categoryNotAvailableLayout'", LinearLayout.class);
    target.progressIndicator = finder.findRequiredViewAsType(source, R.id.progress_indicator, "field 'progressIndicator'", ContentLoadingProgressBar.class);
    target.viewAnimator = finder.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", ViewAnimator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentContainerTwo = null;
    target.appbar = null;
    target.categoryNameTextView = null;
    target.childCategoryNameTextView = null;
    target.categoryNameToolbarTextView = null;
    target.toolbarScrim = null;
    target.categoryTopLayout = null;
    target.categoryImageTopView = null;
    target.contentView = null;
    target.space = null;
    target.productsBrowsing = null;
    target.categoryNotAvailableLayout = null;
    target.progressIndicator = null;
    target.viewAnimator = null;

    // Clearing target last is what makes the check above fail on repeated calls, and it means this
    // unbinder no longer holds the activity.
    this.target = null;
  }
}
