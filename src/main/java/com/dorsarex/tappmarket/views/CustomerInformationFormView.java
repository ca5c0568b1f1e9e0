/*
 * A vertical form for a buyer's phone number and email address, plus a button to pick a contact.
 * setUp inflates the form layout and looks up the two ObservableTextInputLayout fields and the
 * PickContactButton. Each public method then only forwards to one of these three views. Text is
 * available either as a current value or as an Observable that follows the field's edits.
 */
package com.dorsarex.tappmarket.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dorsarex.tappmarket.R;

import rx.Observable;

public class CustomerInformationFormView extends LinearLayout {
    private ObservableTextInputLayout phoneNumberInput, emailInput;
    private PickContactButton pickContactButton;

    public CustomerInformationFormView(Context context) {
        super(context);
        // Every constructor goes through setUp, so the three child fields are set before any other
        // method can run.
        setUp(context);
    }

    public CustomerInformationFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(context);
    }

    public CustomerInformationFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp(context);
    }

    @TargetApi(21)
    public CustomerInformationFormView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUp(context);
    }

    private void setUp(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_buyer_information_form, this);
        // The casts rely on the layout declaring these ids with these view types; a different type
        // would fail with a ClassCastException here.
        phoneNumberInput = (ObservableTextInputLayout) findViewById(R.id.phoneNumberEditText);
        emailInput = (ObservableTextInputLayout) findViewById(R.id.edittext_email_address);
        pickContactButton = (PickContactButton) findViewById(R.id.pickContactView);
    }

    public final String getEmailAddress() {
        return emailInput.getText();
    }

    /**
     * Emits CharSequence values. The getEmailAddressStringObservable variant below emits Strings
     * from the same field.
     */
    public Observable<CharSequence> getEmailAddressObservable() {
        return emailInput.getObservableCharSequenceEditText();
    }

    public final Observable<String> getEmailAddressStringObservable() {
        return emailInput.getObservableEditText();
    }

    public final String getPhoneNumber() {
        return phoneNumberInput.getText();
    }

    public final Observable<String> getPhoneNumberStringObservable() {
        return phoneNumberInput.getObservableEditText();
    }

    public void setEmailAddress(String email) {
        emailInput.setText(email);
    }

    /**
     * The required flag is kept by the input layout. This view neither stores nor checks it.
     */
    public void setEmailAddressRequired(boolean isRequired) {
        emailInput.setIsRequiredField(isRequired);
    }

    public void setPhoneNumber(String phoneNumber) {
        phoneNumberInput.setText(phoneNumber);
    }

    public void setPhoneNumberHint(int resId) {
        phoneNumberInput.setHint(resId);
    }

    public void setPhoneNumberRequired(boolean isRequired) {
        phoneNumberInput.setIsRequiredField(isRequired);
    }

    public void setPickContactButtonOnClickListener(OnClickListener listener) {
        pickContactButton.setOnClickListener(listener);
    }

    public void setPickContactButtonVisibility(boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden button gives its space back to the rest of the
        // row.
        pickContactButton.setVisibility(isVisible ?  VISIBLE : GONE);
    }
}
