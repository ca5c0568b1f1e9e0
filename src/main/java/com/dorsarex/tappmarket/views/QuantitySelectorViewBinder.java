/*
 * Binds a QuantitySelectorView's count TextView and its content view by id from source, and
 * unbind() nulls both and the target, after which another unbind() throws.
 */
package com.dorsarex.tappmarket.views;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class QuantitySelectorViewBinder<T extends QuantitySelectorView> implements Unbinder {
  protected T target;

  public QuantitySelectorViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.currentCount = finder.findRequiredViewAsType(source, R.id.quantity_selector_text, "field 'currentCount'", TextView.class);
    // The content view is untyped, so any view class at quantity_selector_content is accepted.
    target.quantitySelectorContent = finder.findRequiredView(source, R.id.quantity_selector_content, "field 'quantitySelectorContent'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.currentCount = null;
    target.quantitySelectorContent = null;

    this.target = null;
  }
}
