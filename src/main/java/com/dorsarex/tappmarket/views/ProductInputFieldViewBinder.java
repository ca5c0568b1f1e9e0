/*
 * Binds a ProductInputFieldView's EditText and its TextInputLayout by id from source, and unbind()
 * nulls both and then the target, so it can run only once.
 */
package com.dorsarex.tappmarket.views;

import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ProductInputFieldViewBinder<T extends ProductInputFieldView> implements Unbinder {
  protected T target;

  public ProductInputFieldViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Both ids must be present in source; a missing one or a view of another type makes the
    // constructor fail before the second field is set.
    target.editProductInput = finder.findRequiredViewAsType(source, R.id.edit_product_input, "field 'editProductInput'", EditText.class);
    target.layoutInputText = finder.findRequiredViewAsType(source, R.id.layout_input_text, "field 'layoutInputText'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editProductInput = null;
    target.layoutInputText = null;

    this.target = null;
  }
}
