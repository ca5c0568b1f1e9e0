/*
 * A read-only time field whose taps ask a TimePickerRequestListener to open a time picker. Unlike
 * the date field it reacts only to clicks, not to focus, and outside click or focus listeners are
 * logged and ignored.
 */
package com.dorsarex.tappmarket.ui.datePicker;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * Time picker for edit fields
 * */
public class TimeEditText extends AppCompatEditText {

    public interface TimePickerRequestListener {
        void onTimePickerRequested();
    }

    /* object that listen to time picker request **/
    private TimePickerRequestListener timePickerListener;

    public TimeEditText(Context context) {
        super(context);
        init();
    }

    public TimeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Calls super because this class's own setOnClickListener only logs.
        super.setOnClickListener(TimeClickForwarder.create(this));
        setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME);
        // A null key listener blocks typing, so the text can only be set in code.
        setKeyListener(null);
    }

    private void showTimePicker() {
        // If no listener is registered, a tap does nothing.
        if( timePickerListener != null ) {
            timePickerListener.onTimePickerRequested();
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        Log.e(getClass().getName(), "Ignoring setOnClickListener. Use setTimePickerRequestListener instead");
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // The focus listener is dropped too, and no internal focus listener is installed, so
        // gaining focus never opens the picker.
        Log.e(getClass().getName(), "Ignoring setOnFocusChangeListener. Use setTimePickerRequestListener instead");
    }

    void onTimeClick(View view) {
        showTimePicker();
    }

    public void setTimePickerRequestListener(TimePickerRequestListener listener) {
        timePickerListener = listener;
    }
}
