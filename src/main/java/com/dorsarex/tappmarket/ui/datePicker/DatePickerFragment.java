/*
 * A dialog fragment that shows a DatePickerDialog seeded from its arguments and reports the picked
 * date, with the caller's tag, to a DateSetListener. newInstance stores the tag and the start date
 * in the arguments bundle. onCreate builds a DateSetForwarder, and onCreateDialog reads the bundle
 * and wires that forwarder into the dialog. A confirmed pick travels from the dialog through the
 * forwarder to dispatchDateSet and then to the listener.
 */
package com.dorsarex.tappmarket.ui.datePicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.DatePicker;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.SimpleDate;

import java.util.Calendar;

/**
 * Dialog for picking dates
 */

public class DatePickerFragment extends DialogFragment  {

    /**
     * Interface for acting upon date selection
     */
    public interface DateSetListener {
        /**
         * The month follows DatePicker's numbering, in which 0 is January.
         */
        void onDateSelected(String tag, int year, int month, int day);
    }

    private DatePickerDialog.OnDateSetListener dateSetListener;
    private DateSetListener listener;
    /**
     * Read only in onCreateDialog, so it must be set before the dialog is built; it is not stored
     * in the arguments.
     */
    Calendar maxDate;

    /**
     * Create an instance of DatePickerFragment with proper bundle of arguments
     */
    public static DatePickerFragment newInstance(String tag, int year, int monthOfYear, int dayOfMonth) {
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle args = new Bundle();

        //add data to bundle
        args.putString("name", tag);
        // These keys must match the ones read back in onCreateDialog and dispatchDateSet.
        // monthOfYear goes to DatePickerDialog unchanged, so 0 means January.
        args.putInt("year", year);
        args.putInt("monthOfYear", monthOfYear);
        args.putInt("dayOfMonth", dayOfMonth);

        //associate bundle to fragment
        fragment.setArguments(args);
        return fragment;
    }

    public static DatePickerFragment newInstance(String tag, SimpleDate date) {
        return newInstance(tag, date.getYear(), date.getMonth(), date.getDay());
    }

    public static void showDialog(FragmentManager fragmentManager,
                                  String tag, int year, int monthOfYear, int dayOfMonth) {
        DatePickerFragment picker = newInstance(tag, year, monthOfYear, dayOfMonth);
        // The fragment is shown under the fragment manager tag datePicker, while the caller's tag
        // travels in the arguments.
        picker.show(fragmentManager, "datePicker");
    }

    public static void showDialog(FragmentManager fragmentManager, String tag, SimpleDate date) {
        showDialog(fragmentManager, tag, date.getYear(), date.getMonth(), date.getDay());
    }

    public void showPicker(FragmentManager fragmentManager) {
        // Uses the fragment manager tag name rather than datePicker. The fragment still needs
        // arguments from newInstance before its dialog is created.
        super.show(fragmentManager, "name");
    }

    void dispatchDateSet(DatePicker view, int year, int month, int day) {
        if( listener != null ) {
            // If no listener is set, the pick is dropped.
            listener.onDateSelected(getArguments().getString("name"), year, month, day);
        }
    }

    public void setListener(DateSetListener listener) {
        this.listener = listener;
    }

    public void setMaxDate(Calendar maxDate) {
        this.maxDate = maxDate;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        //initialize listener if it is implemented on the activity
        if( context instanceof DateSetListener ) {
            // A host activity that implements DateSetListener replaces any listener given earlier
            // through setListener.
            listener = ((DateSetListener) context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onCreateDialog, so the forwarder exists by the time the dialog is
        // built.
        dateSetListener = DateSetForwarder.create(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        int year = bundle.getInt("year");
        int monthOfYear = bundle.getInt("monthOfYear");
        int dayOfMonth = bundle.getInt("dayOfMonth");

        DatePickerDialog dialog = new DatePickerDialog(
                getActivity(),
                R.style.Theme_AppTheme_Dialog,
                dateSetListener,
                year, monthOfYear, dayOfMonth
        );

        if(maxDate != null) {
            dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        }

        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
    }
}
