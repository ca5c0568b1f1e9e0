/*
 * Shows an alert dialog built by Dialogs.createErrorDialog, with its message taken from the
 * fragment arguments.
 */
package com.dorsarex.tappmarket.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.dorsarex.tappmarket.util.Dialogs;

public class ErrorDialogFragment extends DialogFragment {

    /**
     * onCreateDialog reads the arguments without a null check, so instances are expected to come
     * from this factory.
     */
    public static ErrorDialogFragment newInstance(String errorString) {
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("error_message", errorString);
        errorDialogFragment.setArguments(args);
        return errorDialogFragment;
    }

    public void show(FragmentManager fm) {
        // Because the tag is fixed, every error dialog shown this way shares the same tag.
        show(fm, "ErrorDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return Dialogs.createErrorDialog(getContext())
                .setMessage(getArguments().getString("error_message"))
                .create();
    }
}
