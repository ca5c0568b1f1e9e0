/*
 * A dialog fragment that asks for one line of text. newInstance stores the request code, title,
 * input type, hint, initial text and an optional message in the fragment arguments. onCreateDialog
 * reads them back to build an AlertDialog around an EditText. On OK, the text is passed with the
 * request code to the host context, which is taken as the listener when it implements
 * EditTextListener.
 */
package com.dorsarex.tappmarket.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;

public class EditTextDialogFragment extends DialogFragment {
    @BindView(R.id.text_view_error_message) TextView errorMessageTextView;
    @BindView(R.id.edit_text) EditText editText;

    private EditTextListener listener;

    /**
     * The values are kept in the arguments Bundle rather than in fields, so they are available
     * again when the fragment is recreated.
     */
    public static EditTextDialogFragment newInstance(int requestCode,
                                                     int dialogTitle,
                                                     int inputType,
                                                     int editTextHint,
                                                     String initialText,
                                                     String message) {
        EditTextDialogFragment frag = new EditTextDialogFragment();
        Bundle args = new Bundle();
        args.putInt("key", requestCode);
        args.putInt("title", dialogTitle);
        args.putInt("inputType", inputType);
        args.putInt("hint", editTextHint);
        args.putString("initialText", initialText);
        args.putString("message", message);
        frag.setArguments(args);
        return frag;
    }

    public interface EditTextListener {
        void onTextConfirmed(int requestCode, String text);
    }

    /**
     * Only dismisses the dialog; the listener is not called on cancel.
     */
    static void onNegativeClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is taken only from a host context that implements EditTextListener;
        // otherwise it is left unset.
        if (context instanceof EditTextListener) {
            listener = (EditTextListener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.layout_edit_text_dialog, null);
        // Binding targets the dialog's inflated view, not a fragment view, since this fragment
        // shows only a dialog.
        ButterKnife.bind(this, view);
        Bundle args = getArguments();

        assert args != null;
        final int requestCode = args.getInt("key");
        int title = args.getInt("title");
        // The message view appears only when a message was supplied; a null message collapses it.
        errorMessageTextView.setVisibility(args.getString("message") != null ? View.VISIBLE : View.GONE);
        errorMessageTextView.setText(args.getString("message"));
        // initialText was stored as a String. Reading it back as a CharSequence works because
        // String implements CharSequence.
        editText.setText(args.getCharSequence("initialText"));
        // The TYPE_CLASS_TEXT default applies only when the key is missing; newInstance always
        // writes inputType.
        editText.setInputType(args.getInt("inputType", InputType.TYPE_CLASS_TEXT));
        editText.setHint(args.getInt("hint"));
        // Selecting the whole initial text means the first keystroke replaces it.
        editText.setSelection(0, editText.getText().length());

        return new AlertDialog.Builder(getContext(), R.style.Theme_AppTheme_Dialog)
                .setTitle(title)
                .setView(view)
                .setPositiveButton(android.R.string.ok, EditTextDialogClickListener.create(this, requestCode))
                .setNegativeButton(android.R.string.cancel, EditTextDialogClickHandler.getInstance())
                .create();
    }

    void onPositiveClick(int key, DialogInterface dialog, int which) {
        dialog.dismiss();
        // The dialog is dismissed first, then the text is read from editText and reported with the
        // request code from the arguments.
        listener.onTextConfirmed(key, editText.getText().toString());
    }
}
