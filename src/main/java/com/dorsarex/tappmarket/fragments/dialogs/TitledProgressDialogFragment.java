/*
 * Shows a progress dialog from Dialogs.createProgressDialog, with its title and message taken from
 * the arguments that newInstance stores under two fixed keys.
 */
package com.dorsarex.tappmarket.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.dorsarex.tappmarket.util.Dialogs;

public class TitledProgressDialogFragment extends DialogFragment {

    public static TitledProgressDialogFragment newInstance(String title, String message) {
        TitledProgressDialogFragment fragment = new TitledProgressDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("progress_dialog_title", title);
        bundle.putString("progress_dialog_message", message);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance. A null title or message passed there arrives here as null.
        Bundle arguments = getArguments();
        String title = arguments.getString("progress_dialog_title");
        String message = arguments.getString("progress_dialog_message");

        return Dialogs.createProgressDialog(getActivity(), title, message)
                .create();
    }
}
