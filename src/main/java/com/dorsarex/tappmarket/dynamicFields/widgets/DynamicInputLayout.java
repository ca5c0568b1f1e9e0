/*
 * Wraps one EditText and checks its text against regex rules named by InputSpec values, showing
 * the matching rule's message as the layout's error. addView captures the editor and setRegex
 * supplies the rules; both must happen before observeValidity, getKey or getValue are used, since
 * these read them.
 */
package com.dorsarex.tappmarket.dynamicFields.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.dorsarex.tappmarket.dynamicFields.contracts.FormField;
import com.dorsarex.tappmarket.dynamicFields.models.InputSpec;
import com.dorsarex.tappmarket.dynamicFields.validation.RegexValidator;
import com.dorsarex.tappmarket.views.ObservableTextInputLayout;

import java.util.List;

import rx.Observable;

public class DynamicInputLayout extends ObservableTextInputLayout implements FormField {
    private EditText editText;
    private List<InputSpec> regexSpecs;

    public DynamicInputLayout(Context context) {
        super(context);
    }

    public DynamicInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Validity starts as non-empty, and each rule can then only narrow it. With one "number-only"
     * rule, "12" passes and clears the error, "a1" fails and shows "Only numbers are allowed", and
     * "" skips matching but still shows that message. Once the text is invalid, later rules only
     * overwrite the message, so the last rule's message is the one shown. With no rules, only
     * emptiness counts and the error state is left untouched.
     */
    private Boolean checkRegex(String input) {
        Boolean valid = !input.isEmpty(); //init condition to check for empty input value
        if (regexSpecs.size() > 0) {
            for (int i = 0; i < regexSpecs.size(); i++) {
                RegexValidator.RegexType regex = RegexValidator.regexFor(regexSpecs.get(i).getValue());
                if (valid) {
                    valid = valid && RegexValidator.matches(regex.pattern, input);
                    setError(valid ? null : regex.message);
                } else {
                    setError(regex.message);
                }
                // Turns the error display on only when the input is invalid.
                setErrorEnabled(!valid);
            }
        }
        return valid;
    }

    /**
     * The typed text without leading and trailing whitespace, as validation sees it.
     */
    static String trimInput(CharSequence text) {
        return text.toString().trim();
    }

    Boolean isValid(String result) {
        return checkRegex(result);
    }

    @Override
    public Observable<Boolean> observeValidity() {
        return com.jakewharton.rxbinding.widget.RxTextView.textChanges(editText).map(DynamicInputTrimmer.instance())
                .map(DynamicInputLayoutMapper.create(this));
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        if (child instanceof EditText) {
            editText = (EditText) child;
        }
    }

    @Override
    public String getKey() {
        return editText.getTag().toString();
    }

    @Override
    public String getValue() {
        // Returns the raw text, including any surrounding whitespace.
        return editText.getText().toString();
    }

    public void setRegex(List<InputSpec> regex) {
        this.regexSpecs = regex;
    }
}
