/*
 * Selectable row with a radio button, a title and an optional "starting from" price. Listeners
 * built from this card are attached to the radio button's checked changes and to clicks on the
 * background. onCardClicked checks the radio button, and onCheckedChanged passes the new state to
 * the single optional OnCheckedChangeListener. Only setChecked updates the background's selected
 * state together with the radio button.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.money.Money;

public class AceInsuranceSingleLineConfigurationCard extends FrameLayout {
    /**
     * Only one listener is held. Setting a new one replaces it.
     */
    private OnCheckedChangeListener listener;
    @BindView(R.id.radioButton) RadioButton radioButton;
    @BindView(R.id.titleTextView) TextView titleTextView;
    @BindView(R.id.backgroundLayout) View backgroundLayout;
    @BindView(R.id.startingValue) TextView startingFromValue;

    public AceInsuranceSingleLineConfigurationCard(Context context) {
        super(context);
        this.initView(context);
    }

    public AceInsuranceSingleLineConfigurationCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public AceInsuranceSingleLineConfigurationCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    /**
     * Inflate and bind must run before the listeners are attached, because they are set on the
     * bound fields.
     */
    private void initView(Context context) {
        inflate(context, R.layout.layout_ace_insurance_single_line_configuration_card, this);
        ButterKnife.bind(this);
        this.radioButton.setOnCheckedChangeListener(SingleLineCardCheckedListener.create(this));
        this.backgroundLayout.setOnClickListener(SingleLineCardClickListener.create(this));
    }

    /**
     * CompoundButton reports only real state changes, so setting a radio button to the state it
     * already has fires nothing. Programmatic setChecked calls are forwarded here just like user
     * taps.
     */
    void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (this.listener != null) {
            this.listener.onChecked(b);
        }

    }

    /**
     * A card click only ever checks and never unchecks, so clicking a checked card changes
     * nothing. The background's selected state is left untouched here.
     */
    void onCardClicked(View view) {
        this.radioButton.setChecked(true);
    }

    public void setTitle(String title) {
        this.titleTextView.setText(title);
    }

    public void setChecked(boolean selected) {
        this.radioButton.setChecked(selected);
        this.backgroundLayout.setSelected(selected);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * A null value hides the price with INVISIBLE, so its space is kept and the row height does
     * not change. With valueOnly, the bare formatted amount is shown. Otherwise the amount is
     * placed into the starting_from_formatted string.
     */
    public void setStartingFromValue(Money value, boolean valueOnly) {
        if (value == null) {
            this.startingFromValue.setVisibility(View.INVISIBLE);
        } else {
            this.startingFromValue.setVisibility(View.VISIBLE);
            if (valueOnly) {
                this.startingFromValue.setText(value.formatDisplay());
            } else {
                this.startingFromValue.setText(this.getResources().getString(R.string.starting_from_formatted, value.formatDisplay()));
            }

        }
    }

    /**
     * Package-private, so only classes in this package can listen. The argument is the radio
     * button's new checked state.
     */
    interface OnCheckedChangeListener {
        void onChecked(boolean checked);
    }
}
