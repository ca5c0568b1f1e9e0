/*
 * A dialog fragment that opens a TimePickerDialog at the hour and minute in its arguments and
 * reports the chosen time, with the caller's tag, to a TimeSetListener. newInstance fills the
 * arguments, onCreate creates the TimeSetForwarder, and onCreateDialog reads the bundle and wires
 * in that forwarder. A confirmed pick flows through dispatchTimeSet to the listener.
 */
package com.dorsarex.tappmarket.ui.datePicker;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import com.dorsarex.tappmarket.R;

public class TimePickerFragment extends DialogFragment  {

    /**
     * Interface for acting upon time selection
     */
    public interface TimeSetListener {
        void onTimeSelected(String tag, int hour, int minute);
    }

    private TimePickerDialog.OnTimeSetListener timeSetListener;
    private TimeSetListener listener;

    /**
     * Create an instance of TimePickerFragment with proper bundle of arguments
     */
    public static TimePickerFragment newInstance(String tag, int hour, int minute) {
        TimePickerFragment fragment = new TimePickerFragment();
        Bundle args = new Bundle();

        //add data to bundle
        args.putString("name", tag);
        // hour is an hour of the day from 0 to 23; the dialog shows 14 as 2 PM when the device
        // uses a 12-hour clock.
        args.putInt("hour", hour);
        args.putInt("minute", minute);

        //associate bundle to fragment
        fragment.setArguments(args);

        return fragment;
    }

    public static void showDialog(FragmentManager fragmentManager,
                                  String tag, int hour, int minute) {
        TimePickerFragment picker = newInstance(tag, hour, minute);
        // Adds the fragment in a committed transaction under the tag timePicker; the caller's tag
        // stays in the arguments.
        fragmentManager.beginTransaction().add(picker, "timePicker").commit();
    }

    void dispatchTimeSet(TimePicker view, int hour, int minute) {
        if( listener != null ) {
            // If no listener is set, the pick is dropped.
            listener.onTimeSelected(getArguments().getString("name"), hour, minute);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        //initialize listener if it is implemented on the activity
        if( context instanceof TimeSetListener ) {
            // A host activity that implements TimeSetListener becomes the listener, and onDetach
            // clears it again.
            listener = ((TimeSetListener) context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        timeSetListener = TimeSetForwarder.create(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        int hour = bundle.getInt("hour");
        int minute = bundle.getInt("minute");

        // The dialog uses a 12-hour or 24-hour clock to match the device's setting.
        return new TimePickerDialog(
                getActivity(),
                R.style.Theme_AppTheme_Dialog,
                timeSetListener,
                hour, minute,
                DateFormat.is24HourFormat(getContext())
        );
    }

    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
    }
}
