/*
 * Stepper header that inflates a container of step views and colours them for a given current
 * step. Only children that are step views are counted, so other children in the container do not
 * shift the numbering.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;

public class StepperIndicator extends LinearLayout {

    @BindView(R.id.stepper_container)
    LinearLayout stepperContainer;

    public StepperIndicator(Context context) {
        super(context);
        initViews();
    }

    public StepperIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public StepperIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(21)
    public StepperIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_bus_ticket_stepper, this);
        ButterKnife.bind(this);
    }

    /**
     * step is a zero-based index among the step views. Steps before it get the inactive
     * background, the step equal to it gets the pending one, and steps after it get the active
     * one. For example, with four steps and step 1, step 0 is inactive, step 1 is pending, and
     * steps 2 and 3 are active. A negative step makes all of them active, and a step past the end
     * makes all of them inactive.
     */
    public void setInProgress(int step) {
        int stepsCount = 0;

        for(int i = 0; i < stepperContainer.getChildCount(); i++) {
            View view = stepperContainer.getChildAt(i);

            if(!(view instanceof StepView))
                continue;

            if(stepsCount < step) {
                ((StepView) view).setInactiveBackground();
            } else if(stepsCount == step) {
                ((StepView) view).setPendingBackground();
            } else {
                ((StepView) view).setActiveBackground();
            }

            stepsCount++;
        }
    }
}
