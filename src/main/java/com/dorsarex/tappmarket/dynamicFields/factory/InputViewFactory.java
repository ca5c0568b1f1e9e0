/*
 * Builds the three kinds of form field from an Input definition: a text box wrapped in
 * DynamicInputLayout, a date box wrapped in DynamicDate, and a DynamicSpinner with an adapter.
 * Each field gets the input key as its view tag, and the widgets' getKey reads that tag back. The
 * text and date builders inflate an EditText placeholder without attaching it, then pass it to
 * addView, whose overrides capture it as the field's editor.
 */
package com.dorsarex.tappmarket.dynamicFields.factory;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.dynamicFields.widgets.DynamicDate;
import com.dorsarex.tappmarket.dynamicFields.widgets.DynamicInputLayout;
import com.dorsarex.tappmarket.dynamicFields.widgets.DynamicSpinner;
import com.dorsarex.tappmarket.models.specificInput.Input;

import java.util.ArrayList;

public class InputViewFactory {
    /**
     * Maps a format code to an Android input type: "text-number-only" gives the numeric class, and
     * any other code, including "", falls back to plain text. Callers pass "" for a null code
     * because switching on a null String throws.
     */
    private static int inputTypeFor(String formatCode) {
        int inputType = InputType.TYPE_CLASS_TEXT;
        switch (formatCode) {
            case "text-number-only":
                inputType = InputType.TYPE_CLASS_NUMBER;
                break;

            default:
                break;
        }
        return inputType;
    }

    public static DynamicInputLayout createTextField(Context context, LayoutInflater inflater, Input input) {
        DynamicInputLayout formField = new DynamicInputLayout(context);
        EditText inputEditText = (EditText) inflater.inflate(R.layout.dynamic_field_placeholder,
                formField, false);


        // The rules must be set before validation runs, since checkRegex iterates them; a null
        // list becomes an empty one, which leaves only the non-empty check.
        formField.setRegex(input.getFormatSpecs() != null ? input.getFormatSpecs() : new ArrayList());
        inputEditText.setHint(input.getLocalizedLabel());
        inputEditText.setSingleLine();
        inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(input.getMaxLength())});
        inputEditText.setInputType(inputTypeFor(input.getFormatCode() != null ?
                input.getFormatCode() : ""));
        inputEditText.setTag(input.getInputKey());

        formField.addView(inputEditText);

        return formField;
    }

    public static DynamicSpinner createDropdownField(Context context, Input input) {
        return createSpinner(context, input, android.R.layout.simple_spinner_dropdown_item);
    }

    public static DynamicSpinner createSpinner(Context context, Input input, int layoutName) {
        DynamicSpinner spinner = new DynamicSpinner(context, input, input.getFormatSpecs());
        // getList also inserts the placeholder key into the spinner's parallel key list, so it
        // runs exactly once here, before the adapter is attached.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, layoutName, spinner.getList());
        spinner.setAdapter(adapter);
        spinner.setTag(input.getInputKey());

        return spinner;
    }

    public static DynamicDate createDateField(Context context, LayoutInflater inflater, Input input) {
        DynamicDate formField = new DynamicDate(context);
        EditText inputEditText = (EditText) inflater.inflate(R.layout.dynamic_field_placeholder, formField, false);
        inputEditText.setHint(input.getLocalizedLabel());
        inputEditText.setSingleLine();
        // DynamicDate.addView runs after this line and replaces this input type with the date-time
        // class plus the date variation.
        inputEditText.setInputType(InputType.TYPE_DATETIME_VARIATION_DATE);
        inputEditText.setTag(input.getInputKey());

        formField.addView(inputEditText);

        return formField;
    }
}
