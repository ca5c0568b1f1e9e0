/*
 * A read-only date field: both a tap and gaining focus ask a DatePickerRequestListener to open a
 * picker, and the chosen date comes back through setDate. setDate updates the displayed text in
 * the device's date format and also emits the date on a BehaviorSubject exposed by
 * getDateObservable.
 */
package com.dorsarex.tappmarket.ui.datePicker;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;

import java.util.Date;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Date picker for edits text
 * */
public class DateEditText extends AppCompatEditText {

    public interface DatePickerRequestListener {
        void onDatePickerRequested();
    }

    /* object that listen to date picker request **/
    private DatePickerRequestListener datePickerListener;
    /**
     * A BehaviorSubject replays its latest value, so a late subscriber still receives the last
     * date set.
     */
    BehaviorSubject<Date> dateSubject;

    public DateEditText(Context context) {
        super(context);
        init();
    }

    public DateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        dateSubject = BehaviorSubject.create();
        // These calls go to super because this class's own setOnClickListener throws and its
        // setOnFocusChangeListener does nothing.
        super.setOnClickListener(DateClickForwarder.create(this));
        super.setOnFocusChangeListener(DateFocusForwarder.create(this));
        setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        // A null key listener stops typing, so the text changes only through setDate.
        setKeyListener(null);
    }

    private void showDatePicker() {
        if( datePickerListener != null ) {
            datePickerListener.onDatePickerRequested();
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Outside click listeners are refused so that the internal click forwarder cannot be
        // replaced.
        throw new UnsupportedOperationException("Use setDatePickerRequestListener instead");
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        //ignored; focus changes are handled internally
    }

    void onDateClick(View view) {
        showDatePicker();
    }

    void onDateFocusChanged(View v, boolean hasFocus) {
        if( hasFocus )
            showDatePicker();
    }

    public Observable<Date> getDateObservable() {
        return dateSubject.asObservable();
    }

    public void setDate(Date date) {
        // The date is emitted before the text is updated, and a null date is emitted as well
        // before it clears the field.
        dateSubject.onNext(date);
        if (date != null) {
            setText(DateFormat.getDateFormat(getContext()).format(date));
        }
        else {
            setText(null);
        }
    }

    public void setDatePickerRequestListener(DatePickerRequestListener listener) {
        datePickerListener = listener;
    }
}
