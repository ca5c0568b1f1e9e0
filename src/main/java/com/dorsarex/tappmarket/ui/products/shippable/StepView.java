/*
 * Compound view for one stepper step. It inflates R.layout.view_order_step into itself as a
 * vertical LinearLayout, binds the child views and starts in the pending state. Its number and
 * connector lines are worked out from its siblings when it is attached. The three state methods
 * then switch the marker's background and choose whether the number or the check mark is shown.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

/**
 * One step of the order stepper: a numbered marker, its name below, and connector lines to the
 * neighbouring steps. A completed step shows a check mark instead of its number.
 */
public class StepView extends LinearLayout {

    /**
     * Filled by the binder created in initViews, which every constructor calls.
     */
    View stepBackgroundView;
    TextView stepNumberView;
    ImageView stepCheckView;
    TextView stepNameView;
    View stepBgLineRight;
    View stepBgLineLeft;

    public StepView(Context context) {
        super(context);
        initViews();
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Order matters here: the layout must be inflated before binding looks up its views, and
     * setPendingState needs the bound fields.
     */
    private void initViews() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_order_step, this);
        new StepViewUnbinder<>(this, Finder.VIEW, this);
        setPendingState();
    }

    /**
     * Numbers the step by its place among the StepView siblings, starting at 1; the first step has
     * no line to its left and the last none to its right.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With no ViewGroup parent, the step keeps the inflated text and both lines as they were.
        if (!(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        int number = 0;
        int count = 0;
        // Example: with children header, A, B and C, where only A, B and C are StepViews, the loop
        // ends for B with count 3 and number 2, so both lines show. For C, number equals count and
        // the right line is hidden. A lone step gets 1 of 1 and hides both lines.
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof StepView) {
                count++;
                if (parent.getChildAt(i) == this) {
                    number = count;
                }
            }
        }
        // Computed only on attach, so moving steps afterwards keeps the old numbers until they are
        // attached again.
        stepNumberView.setText(String.valueOf(number));
        stepBgLineLeft.setVisibility(number == 1 ? View.INVISIBLE : View.VISIBLE);
        stepBgLineRight.setVisibility(number == count ? View.INVISIBLE : View.VISIBLE);
    }

    public void setName(String name) {
        stepNameView.setText(name);
    }

    /**
     * Shows the check in place of the number on the blue background; setInProgressState differs
     * only in showing the number.
     */
    public void setCompletedState() {
        stepBackgroundView.setBackgroundResource(R.drawable.bg_stepper_blue);
        stepNumberView.setVisibility(View.GONE);
        stepCheckView.setVisibility(View.VISIBLE);
    }

    public void setInProgressState() {
        stepBackgroundView.setBackgroundResource(R.drawable.bg_stepper_blue);
        stepNumberView.setVisibility(View.VISIBLE);
        stepCheckView.setVisibility(View.GONE);
    }

    public void setPendingState() {
        stepBackgroundView.setBackgroundResource(R.drawable.bg_stepper_white);
        stepNumberView.setVisibility(View.VISIBLE);
        stepCheckView.setVisibility(View.GONE);
    }
}
