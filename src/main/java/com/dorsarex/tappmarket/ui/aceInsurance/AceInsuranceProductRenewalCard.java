/*
 * Card that takes a policy id for renewal. The input layout's not-empty observable, observed on
 * the main thread, drives the select button's enabled state. A click on select, or an editor
 * action with non-empty text, calls submitPolicyId, which hands the field's current text to the
 * optional AceRenewalCardListener. Unlike the product card, all three constructors ignore the XML
 * attributes.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.EditorActionListeners;
import com.dorsarex.tappmarket.views.ObservableTextInputLayout;

import rx.android.schedulers.AndroidSchedulers;

public class AceInsuranceProductRenewalCard extends CardView {
    @BindView(R.id.titleBar) View titleBar;
    @BindView(R.id.titleTextView) TextView titleTextView;
    @BindView(R.id.descriptionTextView) TextView descriptionTextView;
    @BindView(R.id.policyIdInputLayout) ObservableTextInputLayout policyIdInputLayout;
    @BindView(R.id.selectButton) Button selectButton;
    AceRenewalCardListener listener;

    public AceInsuranceProductRenewalCard(Context context) {
        super(context);
        this.initView(context);
    }

    public AceInsuranceProductRenewalCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public AceInsuranceProductRenewalCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    void onSelectClicked(View v) {
        this.submitPolicyId();
    }

    /**
     * Empty text is ignored, so pressing the action key in an empty field submits nothing. The
     * result is false in every case.
     */
    boolean onEditorAction(TextView view) {
        if (view.getText().length() != 0) {
            this.submitPolicyId();
        }

        return false;
    }

    /**
     * The text is read at submit time. The click path does no empty check of its own and relies on
     * the select button being disabled while the field is empty.
     */
    private void submitPolicyId() {
        if (this.listener != null) {
            this.listener.onPolicyIdSubmitted(this.policyIdInputLayout.getText());
        }

    }

    /**
     * Inflate and bind must come first, since the subscription and both listeners use the bound
     * fields.
     */
    private void initView(Context context) {
        inflate(context, R.layout.layout_tapp_product_card_renewal, this);
        ButterKnife.bind(this);
        // the select button is enabled only while a policy id is entered
        this.policyIdInputLayout.getEditTextNotEmptyObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(com.jakewharton.rxbinding.view.RxView.enabled(this.selectButton));
        this.policyIdInputLayout.getEditText().setOnEditorActionListener(EditorActionListeners.createEditorActionListener(RenewalCardTextPredicate.create(this)));
        this.selectButton.setOnClickListener(RenewalCardClickListener.create(this));
    }

    /**
     * One listener is kept. Calling this again replaces it, and null makes submissions do nothing.
     */
    public void setAceRenewalCardListener(AceRenewalCardListener listener) {
        this.listener = listener;
    }

    public interface AceRenewalCardListener {
        void onPolicyIdSubmitted(String policyId);
    }
}
