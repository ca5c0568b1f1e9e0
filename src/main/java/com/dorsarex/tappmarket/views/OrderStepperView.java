/*
 * Shows a three-step order progress indicator. Each constructor inflates view_stepper into this
 * layout and binds the three StepView fields and their container. Callers label the steps with
 * setStepNames, then call setInProgress with a zero-based step index to mark the earlier steps
 * completed, that step in progress and the later ones pending.
 */
package com.dorsarex.tappmarket.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.products.shippable.StepView;

public class OrderStepperView extends LinearLayout {

    @BindView(R.id.step_three)
    StepView stepConfirm;
    @BindView(R.id.step_one)
    StepView stepDelivery;
    @BindView(R.id.step_two)
    StepView stepPayment;
    @BindView(R.id.stepper_container)
    LinearLayout stepperContainer;

    public OrderStepperView(Context context) {
        super(context);
        setUpViews();
    }

    public OrderStepperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpViews();
    }

    public OrderStepperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OrderStepperView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUpViews();
    }

    /**
     * Inflation must come before ButterKnife.bind, because the bound fields are looked up among
     * the views that inflate has just added.
     */
    private void setUpViews() {
        inflate(getContext(), R.layout.view_stepper, this);
        ButterKnife.bind(this);
    }

    /**
     * Only StepView children are counted, so other child views are skipped and don't advance
     * checkpoint. For example, with three steps and index 1, the first step is completed, the
     * second in progress and the third pending. A negative index leaves every step pending, and an
     * index of 3 or more marks all three completed.
     */
    public void setInProgress(int index) {
        int checkpoint = 0;
        for (int i = 0; i < stepperContainer.getChildCount(); i++) {
            View view = stepperContainer.getChildAt(i);
            if (view instanceof StepView) {
                if (checkpoint < index) {
                    ((StepView) view).setCompletedState();
                } else if (checkpoint == index) {
                    ((StepView) view).setInProgressState();
                } else {
                    ((StepView) view).setPendingState();
                }
                checkpoint++;
            }
        }
    }

    /**
     * Each argument is a string resource id resolved through the context's resources, and an
     * unknown id makes getString throw Resources.NotFoundException.
     */
    public void setStepNames(int delivery, int payment, int confirm) {
        stepDelivery.setName(getContext().getResources().getString(delivery));
        stepPayment.setName(getContext().getResources().getString(payment));
        stepConfirm.setName(getContext().getResources().getString(confirm));
    }
}
