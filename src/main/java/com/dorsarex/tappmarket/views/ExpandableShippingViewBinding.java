/*
 * Binds seven views of an ExpandableShippingView from a source view: the title, description,
 * expand indicator, title container, shipping fee, shipping description and the shipping
 * description layout. unbind clears all seven, and calling it a second time throws.
 */
package com.dorsarex.tappmarket.views;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ExpandableShippingViewBinding<T extends ExpandableShippingView> implements Unbinder {
  protected T target;

  public ExpandableShippingViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleTextView = finder.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    // The description and the shipping description layout are bound as plain views without a type
    // check, so any View with these ids is accepted. Every other field must match its declared
    // widget class.
    target.description = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.expandIndicator = finder.findRequiredViewAsType(source, R.id.expand_indicator, "field 'expandIndicator'", ImageView.class);
    target.titleContainer = finder.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.shippingFeeTextView = finder.findRequiredViewAsType(source, R.id.shipping_fee, "field 'shippingFeeTextView'", TextView.class);
    target.shippingDescriptionTextView = finder.findRequiredViewAsType(source, R.id.shipping_description, "field 'shippingDescriptionTextView'", TextView.class);
    target.shippingDescriptionLayout = finder.findRequiredView(source, R.id.shipping_description_layout, "field 'shippingDescriptionLayout'");
  }

  @Override public void unbind() {
    T target = this.target;
    // The target becomes null only after a completed unbind, so reaching this throw means the
    // bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextView = null;
    target.description = null;
    target.expandIndicator = null;
    target.titleContainer = null;
    target.shippingFeeTextView = null;
    target.shippingDescriptionTextView = null;
    target.shippingDescriptionLayout = null;

    this.target = null;
  }
}
