/*
 * Shows one labelled value as a header and value pair. It inflates view_text_pair into itself and
 * binds both text views at construction, and PaymentFields creates one of these for each dynamic
 * input of a payment.
 */
package com.dorsarex.tappmarket.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.specificInput.Input;

public class PairTextView extends LinearLayout {

    @BindView(R.id.text_header)
    TextView textHeader;
    @BindView(R.id.text_value)
    TextView textValue;

    public PairTextView(Context context) {
        super(context);
        setUpViews();
    }

    public PairTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpViews();
    }

    public PairTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpViews();
    }

    private void setUpViews() {
        inflate(getContext(), R.layout.view_text_pair, this);
        ButterKnife.bind(this);
    }

    /**
     * The header gets the input's localized label and the value gets its entered value; input is
     * dereferenced, so it must not be null.
     */
    public void setInput(Input input) {
        textHeader.setText(input.getLocalizedLabel());
        textValue.setText(input.getInputValue());
    }
}
