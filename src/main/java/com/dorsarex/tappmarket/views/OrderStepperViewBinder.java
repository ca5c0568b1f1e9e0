/*
 * Links an OrderStepperView's three StepView steps and their LinearLayout container to views found
 * by id in source, and unbind() drops those links. The steps map in order: step_one to
 * stepDelivery, step_two to stepPayment, step_three to stepConfirm.
 */
package com.dorsarex.tappmarket.views;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.products.shippable.StepView;

public class OrderStepperViewBinder<T extends OrderStepperView> implements Unbinder {
  protected T target;

  public OrderStepperViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.stepDelivery = finder.findRequiredViewAsType(source, R.id.step_one, "field 'stepDelivery'", StepView.class);
    target.stepPayment = finder.findRequiredViewAsType(source, R.id.step_two, "field 'stepPayment'", StepView.class);
    target.stepConfirm = finder.findRequiredViewAsType(source, R.id.step_three, "field 'stepConfirm'", StepView.class);
    target.stepperContainer = finder.findRequiredViewAsType(source, R.id.stepper_container, "field 'stepperContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stepDelivery = null;
    target.stepPayment = null;
    target.stepConfirm = null;
    target.stepperContainer = null;

    // Target is cleared last, so any later unbind() hits the null check above and throws.
    this.target = null;
  }
}
