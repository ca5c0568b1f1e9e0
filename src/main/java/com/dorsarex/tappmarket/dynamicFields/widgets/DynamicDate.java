/*
 * A read-only text field that holds a date picked from a DatePickerDialog, shown as "yyyy-MM-dd".
 * Taps and focus gains reach onFieldClick and onFocusChanged through forwarder objects and open
 * the dialog. The pick comes back through onDateSet, which updates the shared calendar and
 * rewrites the text. The EditText must arrive through addView before observeValidity, getKey or
 * getValue are used, since all three read it.
 */
package com.dorsarex.tappmarket.dynamicFields.widgets;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;

import com.dorsarex.tappmarket.dynamicFields.contracts.FormField;
import com.dorsarex.tappmarket.views.ObservableTextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import rx.Observable;

/**
 * Represents an EditText combined with a date picker that shows up when the EditText is tapped
 */
public class DynamicDate extends ObservableTextInputLayout implements FormField {
    /**
     * Field initializers run before any constructor body, so setup reads the current date from
     * this calendar when it creates the dialog.
     */
    private Calendar calendar = Calendar.getInstance();
    private EditText input;
    DatePickerDialog.OnDateSetListener dateSetListener;
    private DatePickerDialog dialog;

    public DynamicDate(Context context) {
        super(context);
        // The listener must exist before setup runs, because setup hands it to the dialog; each
        // constructor therefore assigns its relay first.
        dateSetListener = DateSetListener.create(this);
        setup();
    }

    public DynamicDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        dateSetListener = DateSetForwarder.create(this);
        setup();
    }

    public DynamicDate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dateSetListener = DateSetRelay.create(this);
        setup();
    }

    public Boolean isValid(String str) {
        return str != null && !str.isEmpty();
    }

    @Override
    public Observable<Boolean> observeValidity() {
        return com.jakewharton.rxbinding.widget.RxTextView.textChanges(input).map(ToStringMapper.getInstance())
                .map(DynamicDateMapper.create(this));
    }

    void onFieldClick(View view) {
        showDialog();
    }

    /**
     * Hides the soft keyboard on every focus change and opens the picker when focus is gained, so
     * the date is never typed.
     */
    void onFocusChanged(View view, boolean hasFocus) {
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        if (hasFocus) {
            showDialog();
        }
    }

    /**
     * The month is zero-based, as Calendar.MONTH expects, so a picked month of 0 is printed as
     * "01".
     */
    void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateDateText();
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        if (child instanceof EditText) {
            input = (EditText) child;
            input.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
            // With no key listener the text cannot be typed, so after this only updateDateText
            // changes it.
            input.setKeyListener(null);

            input.setOnFocusChangeListener(FocusChangeForwarder.create(this));
            input.setOnClickListener(ClickForwarder.create(this));
        }
    }

    private void updateDateText() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        input.setText(sdf.format(calendar.getTime()));
    }

    Boolean isValidInput(String str) {
        return isValid(str);
    }

    public void showDialog() {
        // Both focus and click lead here, so this check leaves an already open dialog alone.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public String getKey() {
        // The tag is the input key set by InputViewFactory; a field without a tag fails here.
        return input.getTag().toString();
    }

    @Override
    public String getValue() {
        return input.getText().toString();
    }

    public void setup() {
        dialog = new DatePickerDialog(getContext(), dateSetListener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
