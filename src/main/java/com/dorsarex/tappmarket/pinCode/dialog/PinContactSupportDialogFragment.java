/*
 * Shows a dialog whose only action is a contact-support button, and reports a click to the host
 * context through ContactSupportListener. onCreateDialog inflates the layout, binds the button and
 * wires its click, and onDestroyView releases the binding. Both the fragment and the AlertDialog
 * are marked non-cancelable, so back presses and outside taps leave the dialog open.
 */
package com.dorsarex.tappmarket.pinCode.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.tappmarket.R;

public final class PinContactSupportDialogFragment extends DialogFragment {
    @BindView(R.id.button_contact_support) Button contactSupport;

    private Unbinder unbinder;
    /**
     * Null when the host context does not implement ContactSupportListener, and button clicks are
     * then ignored.
     */
    private ContactSupportListener listener;

    public static PinContactSupportDialogFragment newInstance() {
        return new PinContactSupportDialogFragment();
    }

    void onContactSupportClick(final View v) {
        if (listener != null) listener.onContactSupportClicked();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof ContactSupportListener) {
            listener = (ContactSupportListener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final View dialog = View.inflate(getContext(), R.layout.dialog_contact_support_pin, null);
        unbinder = ButterKnife.bind(this, dialog);
        contactSupport.setOnClickListener(this::onContactSupportClick);
        // DialogFragment applies its own cancelable flag to the dialog, so this call is what keeps
        // a back press from closing it. The builder flag alone would be overridden.
        setCancelable(false);
        return new AlertDialog.Builder(getContext(), R.style.Theme_AppTheme_Dialog)
                .setTitle(R.string.pin_contact_support_title)
                .setView(dialog)
                .setCancelable(false)
                .create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    public interface ContactSupportListener {
        void onContactSupportClicked();
    }
}
