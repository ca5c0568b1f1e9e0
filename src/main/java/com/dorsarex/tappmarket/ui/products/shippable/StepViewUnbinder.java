/*
 * Binds six view fields of a StepView to views looked up by id in source, and sets them all back
 * to null on unbind.
 */
package com.dorsarex.tappmarket.ui.products.shippable;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class StepViewUnbinder<T extends StepView> implements Unbinder {
    protected T target;

    public StepViewUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // The background and the two line views are bound as plain views, while number, check and
        // name are checked against TextView or ImageView. Any missing id fails during binding.
        target.stepBackgroundView = finder.findRequiredView(source, R.id.step_background, "field 'stepBackgroundView'");

        target.stepNumberView = finder.findRequiredViewAsType(source, R.id.step_number, "field 'stepNumberView'", TextView.class);

        target.stepCheckView = finder.findRequiredViewAsType(source, R.id.step_check, "field 'stepCheckView'", ImageView.class);

        target.stepNameView = finder.findRequiredViewAsType(source, R.id.step_name, "field 'stepNameView'", TextView.class);

        target.stepBgLineRight = finder.findRequiredView(source, R.id.step_bg_line_right, "field 'stepBgLineRight'");

        target.stepBgLineLeft = finder.findRequiredView(source, R.id.step_bg_line_left, "field 'stepBgLineLeft'");
    }

    @Override
    public void unbind() {
        // target is set to null by the first unbind, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field drops the step view's references to the looked-up views.
        target.stepBackgroundView = null;
        target.stepNumberView = null;
        target.stepCheckView = null;
        target.stepNameView = null;
        target.stepBgLineRight = null;
        target.stepBgLineLeft = null;

        target = null;
    }
}
