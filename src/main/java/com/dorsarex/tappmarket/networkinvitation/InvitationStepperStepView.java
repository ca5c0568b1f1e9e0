/*
 * Compound LinearLayout for one step of a stepper, inflating view_invitation_stepper_step into
 * itself and filling it from seven styleable attributes. Two ViewAnimators hold its state: one
 * switches between the step number and a done icon, the other between the short-divider child and
 * the summary child of the content area. Callers such as NetworkInvitationStepperFragment flip
 * those states with setDone, showInputView and showSummaryView, set the summary text and attach
 * the two summary button listeners.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;

public class InvitationStepperStepView extends LinearLayout {

    @BindView(R.id.stepper_step_name) TextView stepperStepName;
    @BindView(R.id.stepper_step_number) TextView stepperStepNumber;
    @BindView(R.id.stepper_step_done_icon) View stepperStepDoneIcon;
    @BindView(R.id.stepper_step_summary_text) TextView stepperStepSummaryText;
    @BindView(R.id.stepper_step_summary_button_one) Button stepperStepSummaryButtonOne;
    @BindView(R.id.stepper_step_summary_button_two) Button stepperStepSummaryButtonTwo;
    @BindView(R.id.stepper_step_summary_divider) View stepperStepSummaryDivider;
    @BindView(R.id.stepper_step_summary_divider_short) View stepperStepSummaryDividerShort;
    /**
     * Content animator switched between the short divider and the summary by showInputView and
     * showSummaryView.
     */
    @BindView(R.id.stepper_step_content) ViewAnimator stepperStepContent;
    @BindView(R.id.stepper_step_summary) View stepperStepSummary;
    /**
     * State animator switched between the step number and the done icon by setDone.
     */
    @BindView(R.id.stepper_step_state_view_animator) ViewAnimator stepperStepStateAnimator;

    public InvitationStepperStepView(Context context) {
        super(context);
        initFromAttributes(null);
    }

    public InvitationStepperStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs);
    }

    public InvitationStepperStepView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(attrs);
    }

    @TargetApi(21)
    public InvitationStepperStepView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initFromAttributes(attrs);
    }

    /**
     * All four constructors end here; the single-argument one passes null attrs, so every string
     * is null and both flags are false.
     */
    private void initFromAttributes(AttributeSet attrs) {
        View layout = inflate(getContext(), R.layout.view_invitation_stepper_step, this);
        ButterKnife.bind(this, layout);

        String stepNumberText;
        String stepNameText;
        String summaryText;
        String button1Text;
        String button2Text;
        boolean isDone;
        boolean hideVerticalDivider;

        // Values are read by positions 0 to 6 of the R.styleable.InvitationStepperStepView array,
        // so changing that array's order changes which attribute each read gets.
        TypedArray typedArray = getContext().getTheme()
                                   .obtainStyledAttributes(attrs, R.styleable.InvitationStepperStepView, 0, 0);
        try {
            stepNumberText = typedArray.getString(0);
            stepNameText = typedArray.getString(1);
            summaryText = typedArray.getString(2);
            button1Text = typedArray.getString(3);
            button2Text = typedArray.getString(4);
            isDone = typedArray.getBoolean(5, false);
            hideVerticalDivider = typedArray.getBoolean(6, false);
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            typedArray.recycle();
        }

        stepperStepNumber.setText(stepNumberText);
        stepperStepName.setText(stepNameText);
        stepperStepSummaryText.setText(summaryText);
        stepperStepSummaryButtonOne.setText(button1Text);

        stepperStepSummaryButtonTwo.setText(button2Text);
        // Button two hides only when its label attribute is absent (null); an empty label still
        // shows it.
        stepperStepSummaryButtonTwo.setVisibility(button2Text == null ? GONE : VISIBLE);

        // Every step starts on the short-divider content child, with the number or done icon
        // chosen by the isDone attribute.
        setDone(isDone);
        showInputView();

        // One flag hides or shows both dividers together.
        stepperStepSummaryDividerShort.setVisibility(hideVerticalDivider ? GONE : VISIBLE);
        stepperStepSummaryDivider.setVisibility(hideVerticalDivider ? GONE : VISIBLE);
    }

    public void showInputView() {
        // The short divider child of the content animator is the alternative to the summary picked
        // by showSummaryView.
        stepperStepContent.setDisplayedChild(stepperStepContent.indexOfChild(stepperStepSummaryDividerShort));
    }

    public void setDone(boolean done) {
        if (done) {
            stepperStepStateAnimator.setDisplayedChild(stepperStepStateAnimator.indexOfChild(stepperStepDoneIcon));
        } else {
            stepperStepStateAnimator.setDisplayedChild(stepperStepStateAnimator.indexOfChild(stepperStepNumber));
        }
    }

    public void showSummaryView() {
        stepperStepContent.setDisplayedChild(stepperStepContent.indexOfChild(stepperStepSummary));
    }

    /**
     * Passing null, as the stepper fragment does for step 4's second button, removes that button's
     * click listener.
     */
    public void setButtonsOnClickListener(View.OnClickListener button1ClickListener, View.OnClickListener button2ClickListener) {
        stepperStepSummaryButtonOne.setOnClickListener(button1ClickListener);
        stepperStepSummaryButtonTwo.setOnClickListener(button2ClickListener);
    }

    public void setSummary(String summary) {
        // A null summary leaves the text view empty.
        stepperStepSummaryText.setText(summary);
    }
}
