/*
 * One step of the bus-ticket stepper. It reads two flags from its styled attributes, inflates the
 * step layout, and hides the left or right connector line when the matching flag is set. Its
 * background switches between a blue drawable for the active state and a white one, which the
 * inactive and pending states share.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;

public class StepView extends LinearLayout {

    @BindView(R.id.step_background)
    View stepBackgroundView;

    @BindView(R.id.step_bg_line_left)
    View stepBgLineLeft;

    @BindView(R.id.step_bg_line_right)
    View stepBgLineRight;

    private boolean hideLeftLine;
    private boolean hideRightLine;

    public StepView(Context context) {
        super(context);
        // With no attribute set, both flags stay false and both connector lines are shown.
        readAttributes(null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    @TargetApi(21)
    public StepView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
    }

    /**
     * Reads both flags, recycling the typed array even if a read throws, and only then inflates.
     * The flags must be known before initViews, because that is where line visibility is applied.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().getTheme()
                .obtainStyledAttributes(attrs, R.styleable.StepView,
                        0, 0);
        try {
            // Styleable index 3 feeds the left-line flag and index 2 feeds the right-line flag;
            // each defaults to false when the attribute is absent.
            hideLeftLine = a.getBoolean(3, false);
            hideRightLine = a.getBoolean(2, false);
        } finally {
            a.recycle();
        }
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_bus_ticket_step, this);

        ButterKnife.bind(this);

        stepBgLineLeft.setVisibility(hideLeftLine ? View.GONE : View.VISIBLE);
        stepBgLineRight.setVisibility(hideRightLine ? View.GONE : View.VISIBLE);
    }

    public void setActiveBackground() {
        stepBackgroundView.setBackgroundResource(R.drawable.bg_stepper_blue);
    }

    public void setInactiveBackground() {
        stepBackgroundView.setBackgroundResource(R.drawable.bg_stepper_white);
    }

    public void setPendingBackground() {
        stepBackgroundView.setBackgroundResource(R.drawable.bg_stepper_white);
    }
}
