/*
 * Wires an AceInsuranceActivity's view fields to views from its layout and later clears them. The
 * constructor looks up each id through the Finder against the given source and assigns the result
 * straight into the target's fields, using type-checked lookups where a concrete widget class is
 * needed. unbind then sets those same fields to null and drops the target, so it must run after
 * construction and only once.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class AceInsuranceActivityBinding<T extends AceInsuranceActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so a layout lacking any of these ids makes construction fail instead
   * of leaving a field null; the quoted string names the field in that failure.
   */
  public AceInsuranceActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.appbar = finder.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // This lookup and the one for toolbarLogo pass no class, so no type check is made on these two
    // views here.
    target.toolbarScrim = finder.findRequiredView(source, R.id.toolbar_scrim, "field 'toolbarScrim'");
    target.categoryName = finder.findRequiredViewAsType(source, R.id.category_name, "field 'categoryName'", TextView.class);
    target.headerImage = finder.findRequiredViewAsType(source, R.id.category_image_top_view, "field 'headerImage'", ImageView.class);
    target.fragmentContainer = finder.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", NestedScrollView.class);
    target.insuranceTitleTextView = finder.findRequiredViewAsType(source, R.id.insuranceTitleTextView, "field 'insuranceTitleTextView'", TextView.class);
    target.toolbarSubHeader = finder.findRequiredViewAsType(source, R.id.child_category_name, "field 'toolbarSubHeader'", TextView.class);
    target.priceTextView = finder.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.toolbarLogo = finder.findRequiredView(source, R.id.insurance_toolbar_logo, "field 'toolbarLogo'");
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appbar = null;
    target.toolbarScrim = null;
    target.categoryName = null;
    target.headerImage = null;
    target.fragmentContainer = null;
    target.insuranceTitleTextView = null;
    target.toolbarSubHeader = null;
    target.priceTextView = null;
    target.toolbarLogo = null;

    this.target = null;
  }
}
