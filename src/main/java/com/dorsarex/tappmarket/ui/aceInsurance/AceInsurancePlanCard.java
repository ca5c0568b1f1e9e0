/*
 * A selectable card showing one benefit plan: a title, two labelled amounts, an optional
 * starting-from price and a radio button. A tap on the background checks the radio, and every
 * radio change is passed to the single OnCheckedChangeListener as a boolean. setChecked updates
 * both the radio and the background's selected state. Because RadioButton notifies only when its
 * state actually changes, setChecked also reaches the listener whenever it flips the radio.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.aceInsurance.Benefit;
import com.dorsarex.tappmarket.money.Money;

import java.util.Currency;
import java.util.Map;

public class AceInsurancePlanCard extends FrameLayout {

    @BindView(R.id.startingValue)
    TextView startingFromValue;

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    @BindView(R.id.accidentalDeathValue)
    TextView accidentalDeathValue;

    @BindView(R.id.accidentalDeathLabel)
    TextView accidentalDeathLabel;

    @BindView(R.id.permanentDisabilityValue)
    TextView permanentDisabilityValue;

    @BindView(R.id.permanentDisabilityLabel)
    TextView permanentDisabilityLabel;

    @BindView(R.id.radioButton)
    RadioButton radioButton;

    @BindView(R.id.backgroundLayout)
    View backgroundLayout;


    /**
     * Every constructor calls this. Inflating into this frame before binding lets the bound views
     * resolve, and the listeners are attached only after binding.
     */
    private void initView(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_ace_insurance_plan_card, this);
        ButterKnife.bind(this);
        radioButton.setOnCheckedChangeListener(PlanCardCheckedListener.create(this));
        backgroundLayout.setOnClickListener(PlanCardClickListener.create(this));
    }

    /**
     * Holds at most one listener; setOnCheckedChangeListener replaces it, and a null listener
     * makes changes go unreported.
     */
    private OnCheckedChangeListener listener;

    public AceInsurancePlanCard(Context context) {
        super(context);
        initView(context);
    }

    public AceInsurancePlanCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public AceInsurancePlanCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only checks the radio and never unchecks it, so tapping a card that is already checked sends
     * no event.
     */
    void onBackgroundClicked(View view) {
        radioButton.setChecked(true);
    }

    void onRadioCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (listener != null) {
            listener.onCheckedChanged(b);
        }
    }

    /**
     * Each map holds localized label text that LocalizedText resolves for the current context.
     */
    public void setDescriptions(Map<String, String> label1, Map<String, String> label2) {
        accidentalDeathLabel.setText(LocalizedText.getLocalizedText(getContext(), label1));
        permanentDisabilityLabel.setText(LocalizedText.getLocalizedText(getContext(), label2));
    }


    /**
     * The background's selected state follows the radio only through this method; a background tap
     * alone changes just the radio.
     */
    public void setChecked(boolean checked) {
        radioButton.setChecked(checked);
        backgroundLayout.setSelected(checked);
    }


    interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setPlan(Benefit benefit, Currency currency) {

        titleTextView.setText(LocalizedText.getLocalizedText(getContext(), benefit.getLocalizedTitle()));
        // Both amounts are wrapped as Money in the given currency, so they format the same way as
        // the price.
        final Money accident = new Money(benefit.getBenefit1(), currency);
        final Money permanent = new Money(benefit.getBenefit2(), currency);
        accidentalDeathValue.setText(accident.formatDisplay());
        permanentDisabilityValue.setText(permanent.formatDisplay());
    }

    /**
     * Null hides the price line; otherwise the value's formatDisplay text is inserted into the
     * starting_from_formatted string.
     */
    public void setStartingFromValue(Money value) {
        if (value == null) {
            startingFromValue.setVisibility(GONE);
        } else {
            startingFromValue.setVisibility(VISIBLE);
            final Resources res = getResources();
            final String formatted = res.getString(R.string.starting_from_formatted, value.formatDisplay());
            startingFromValue.setText(formatted);
        }
    }
}
