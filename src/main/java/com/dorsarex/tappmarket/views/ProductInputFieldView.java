/*
 * Wraps one text field for a product input, inflated from view_product_input_field, with the edit
 * text and its TextInputLayout bound at construction. setInput sets the hint, input type and
 * length limit from an Input. Callers observe typing through getTextInputObservable or react to
 * editor actions through setOnEditorActionListener.
 */
package com.dorsarex.tappmarket.views;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.specificInput.Input;
import com.dorsarex.tappmarket.util.InputTypeParser;
import com.dorsarex.tappmarket.rx.Mappers;

import rx.Observable;

public class ProductInputFieldView extends FrameLayout {

    @BindView(R.id.edit_product_input)
    EditText editProductInput;

    @BindView(R.id.layout_input_text)
    TextInputLayout layoutInputText;

    public ProductInputFieldView(Context context) {
        super(context);
        setUpViews();
    }

    public ProductInputFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpViews();
    }

    public ProductInputFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpViews();
    }

    private void setUpViews() {
        inflate(getContext(), R.layout.view_product_input_field, this);
        ButterKnife.bind(this);
    }

    /**
     * RxBinding's textChanges emits the current text on subscription and then each change, mapped
     * here to String, and it must be subscribed on the main thread.
     */
    public Observable<String> getTextInputObservable() {
        return com.jakewharton.rxbinding.widget.RxTextView.textChanges(editProductInput)
                .map(Mappers.toStringFunc());
    }

    public void setInput(Input input) {
        editProductInput.setHint(input.getLocalizedLabel());
        // A null format or max length leaves the previous input type or filters in place. A
        // non-null max length replaces all existing filters with a single length filter.
        if (input.getFormat() != null) {
            editProductInput.setInputType(InputTypeParser.getInputTypeCode(input.getFormat()));
        }
        if (input.getMaxLength() != null) {
            editProductInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(input.getMaxLength())});
        }
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        editProductInput.setOnEditorActionListener(onEditorActionListener);
    }

    public void setText(String text) {
        editProductInput.setText(text);
    }
}
