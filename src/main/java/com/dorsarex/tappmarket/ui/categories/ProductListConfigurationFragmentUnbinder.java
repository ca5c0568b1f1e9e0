/*
 * Binds the apply button and the three radio groups of the configuration layout into the
 * fragment's fields, and nulls them all on unbind. Each lookup throws if its id is missing or the
 * view is not of the requested class, so the layout and these field types must agree. unbind
 * throws IllegalStateException on a second call, because target is cleared at the end of the
 * first.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.RadioGroup;

public class ProductListConfigurationFragmentUnbinder<T extends ProductListConfigurationFragment> implements Unbinder {
  protected T target;

  public ProductListConfigurationFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.shippableFilterApply = finder.findRequiredViewAsType(source, R.id.shippable_filter_apply, "field 'shippableFilterApply'", Button.class);
    target.shippableUiRadioGroup = finder.findRequiredViewAsType(source, R.id.shippable_ui_radiogroup, "field 'shippableUiRadioGroup'", RadioGroup.class);
    target.shippableSortRadioGroup = finder.findRequiredViewAsType(source, R.id.shippable_sort_radiogroup, "field 'shippableSortRadioGroup'", RadioGroup.class);
    target.shippableFilterRadioGroup = finder.findRequiredViewAsType(source, R.id.shippable_filter_radiogroup, "field 'shippableFilterRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shippableFilterApply = null;
    target.shippableUiRadioGroup = null;
    target.shippableSortRadioGroup = null;
    target.shippableFilterRadioGroup = null;

    this.target = null;
  }
}
