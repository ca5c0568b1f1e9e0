/*
 * Fills the view fields of a stepper step from a source through a ButterKnife Finder, and clears
 * them again on unbind. The constructor looks up eleven views by resource id and stores each in
 * the matching field of the target, cast to the requested class where one is given and kept as a
 * plain View otherwise. unbind sets the same eleven fields to null and drops the target, so a
 * binding is created, used while the views live, then unbound once.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class InvitationStepperStepBinding<T extends InvitationStepperStepView> implements Unbinder {
    /**
     * Null after unbind; that null is how a second unbind call is detected.
     */
    protected T target;

    public InvitationStepperStepBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each required lookup fails with an error quoting the given field description when the id
        // is absent, so a layout missing any of these views breaks here rather than at first use.
        target.stepperStepStateAnimator = finder.findRequiredViewAsType(source, R.id.stepper_step_state_view_animator, "field 'stepperStepStateAnimator'", ViewAnimator.class);
        target.stepperStepNumber = finder.findRequiredViewAsType(source, R.id.stepper_step_number, "field 'stepperStepNumber'", TextView.class);
        target.stepperStepDoneIcon = finder.findRequiredView(source, R.id.stepper_step_done_icon, "field 'stepperStepDoneIcon'");
        target.stepperStepName = finder.findRequiredViewAsType(source, R.id.stepper_step_name, "field 'stepperStepName'", TextView.class);
        target.stepperStepSummaryDivider = finder.findRequiredView(source, R.id.stepper_step_summary_divider, "field 'stepperStepSummaryDivider'");
        target.stepperStepSummaryText = finder.findRequiredViewAsType(source, R.id.stepper_step_summary_text, "field 'stepperStepSummaryText'", TextView.class);
        target.stepperStepSummaryButtonOne = finder.findRequiredViewAsType(source, R.id.stepper_step_summary_button_one, "field 'stepperStepSummaryButtonOne'", Button.class);
        target.stepperStepSummaryButtonTwo = finder.findRequiredViewAsType(source, R.id.stepper_step_summary_button_two, "field 'stepperStepSummaryButtonTwo'", Button.class);
        target.stepperStepContent = finder.findRequiredViewAsType(source, R.id.stepper_step_content, "field 'stepperStepContent'", ViewAnimator.class);
        target.stepperStepSummaryDividerShort = finder.findRequiredView(source, R.id.stepper_step_summary_divider_short, "field 'stepperStepSummaryDividerShort'");
        target.stepperStepSummary = finder.findRequiredView(source, R.id.stepper_step_summary, "field 'stepperStepSummary'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.stepperStepStateAnimator = null;
        target.stepperStepNumber = null;
        target.stepperStepDoneIcon = null;
        target.stepperStepName = null;
        target.stepperStepSummaryDivider = null;
        target.stepperStepSummaryText = null;
        target.stepperStepSummaryButtonOne = null;
        target.stepperStepSummaryButtonTwo = null;
        target.stepperStepContent = null;
        target.stepperStepSummaryDividerShort = null;
        target.stepperStepSummary = null;

        this.target = null;
    }
}
