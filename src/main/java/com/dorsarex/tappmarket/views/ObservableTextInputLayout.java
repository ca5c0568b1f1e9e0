/*
 * TextInputLayout that can be marked as required, which adds a " *" marker to its hint, and that
 * exposes its text as RxJava observables. The required flag comes from a styled XML attribute when
 * the view is built, and it can be changed later with setIsRequiredField. Every hint change goes
 * through updateHint, so the marker follows the flag. Text access goes through getEditText, which
 * never returns null.
 */
package com.dorsarex.tappmarket.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;
import android.widget.EditText;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.dorsarex.tappmarket.R;
import android.text.TextUtils;
import com.dorsarex.tappmarket.rx.Mappers;

import rx.Observable;

public class ObservableTextInputLayout extends TextInputLayout {

    /**
     * Read by updateHint on every hint change; only the constructors and setIsRequiredField write
     * it.
     */
    private boolean requiredField = false;

    public ObservableTextInputLayout(final Context context) {
        super(context);
        applyAttributes(null);
    }

    public ObservableTextInputLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public ObservableTextInputLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attributeSet)
    {
        // The attribute set may be null for the code-only constructor, and the lookup then only
        // yields defaults. Index 0 is the first attribute in the ObservableTextInputLayout
        // styleable.
        final TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.ObservableTextInputLayout, 0, 0);
        try {
            // boolean value specifying if this field is required or not
            if(typedArray.getBoolean(0, false)) {
                setIsRequiredField(true);
            }
            else {
                setIsRequiredField(false);
            }
        } finally { typedArray.recycle(); }
    }

    private void updateHint(final CharSequence charSequence)
    {
        // For example, the hint "Email" on a required field becomes "Email *"; a null hint stays
        // null, and a field that is not required keeps its hint unchanged.
        super.setHint(isRequiredField() && charSequence != null ? charSequence + " *" : charSequence);
    }

    @Override
    public EditText getEditText() {
        // When no EditText has been attached, this returns a fresh detached EditText, so getText,
        // setText and setInputType do not throw; their values are simply not shown anywhere.
        return super.getEditText() == null ? new EditText(getContext()) : super.getEditText();
    }

    public Observable<Boolean> getEditTextNotEmptyObservable() {
        // Emits true whenever the current text is non-empty, so callers can enable a button, for
        // example, only once the field is filled. This inherits the single null emission when no
        // EditText is attached.
        return getObservableEditText().flatMap(text -> Observable.just(!TextUtils.isEmpty(text)));
    }

    public Observable<CharSequence> getObservableCharSequenceEditText()
    {
        // This checks super.getEditText so that it does not observe the detached fallback. Without
        // a real EditText it emits a single null.
        return super.getEditText() != null ? RxTextView.textChanges(getEditText()) : Observable.just(null);
    }

    public Observable<String> getObservableEditText()
    {
        return super.getEditText() != null ? RxTextView.textChanges(getEditText()).map(Mappers.toStringFunc()) : Observable.just(null);
    }

    public String getText() {
        return getEditText().getText().toString();
    }

    public boolean isRequiredField() {
        return requiredField;
    }

    public void setError(int resId) {
        super.setError(getResources().getString(resId));
    }

    public void setHint(int resId) {
        updateHint(getResources().getString(resId));
    }

    @Override
    public void setHint(CharSequence hint) {
        updateHint(hint);
    }

    public void setInputType(int type) {
        getEditText().setInputType(type);
    }

    public void setIsRequiredField(boolean required) {
        requiredField = required;
        updateHint(getHint());
    }

    public void setText(String text) {
        getEditText().setText(text);
    }
}
