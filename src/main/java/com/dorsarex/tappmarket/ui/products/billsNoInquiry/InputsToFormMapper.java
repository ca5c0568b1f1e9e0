/*
 * First map step of loadDynamicFields: casts the product's input list and returns a DynamicForm
 * that createDynamicForm builds from the fragment's activity and layout inflater.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;

import java.util.List;

import rx.functions.Func1;

final class InputsToFormMapper implements Func1{

  final private NoInquiryBillFragment fragment;

  private InputsToFormMapper(NoInquiryBillFragment fragment) {
    this.fragment = fragment;
  }

  public static Func1 create(NoInquiryBillFragment fragment) {
    return new InputsToFormMapper(fragment);
  }

  @Override
  public Object call(Object list)
  {
    return fragment.createDynamicForm((List)list);
  }
}
