/*
 * Second map step of loadDynamicFields: casts the DynamicForm and returns the LinearLayout from
 * buildFormLayout, which asks the presenter to attach the form's fields.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;

import com.dorsarex.tappmarket.dynamicFields.widgets.DynamicForm;

import rx.functions.Func1;

final class FormToLayoutMapper implements Func1{

  final private NoInquiryBillFragment fragment;

  private FormToLayoutMapper(NoInquiryBillFragment fragment) {
    this.fragment = fragment;
  }

  public static Func1 create(NoInquiryBillFragment fragment) {
    return new FormToLayoutMapper(fragment);
  }

  @Override
  public Object call(Object o)
  {
    return fragment.buildFormLayout((DynamicForm) o);
  }
}
