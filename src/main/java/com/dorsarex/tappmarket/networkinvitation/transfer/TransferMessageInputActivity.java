/*
 * Runs a one-field editor for the transfer message. start launches it for a result with the
 * current text, onCreate puts that text in the field on a fresh start, and onDoneClicked returns
 * the trimmed text with RESULT_OK and finishes. The caller reads the reply in its onActivityResult
 * through getResultMessage, which recognises only this activity's request code.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.ui.BaseChildActivity;

/**
 * Lets the user type the message that goes with a network transfer and hands it back as the
 * activity result.
 */
public class TransferMessageInputActivity extends BaseChildActivity {

    private static final String EXTRA_MESSAGE = "message";
    /**
     * This is private, so only getResultMessage matches results of this screen. A caller must not
     * use the same value for its own requests, or getResultMessage would claim their results.
     */
    private static final int MESSAGE_INPUT_ACTIVITY = 234;

    /**
     * ButterKnife.bind sets this in onCreate; it is null before that.
     */
    EditText editText;

    /**
     * The current message, or null, is shown in the field so it can be edited.
     */
    public static void start(Activity context, String message) {
        Intent intent = new Intent(context, TransferMessageInputActivity.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.startActivityForResult(intent, MESSAGE_INPUT_ACTIVITY);
    }

    /**
     * Returns null for any other request code.
     */
    public static String getResultMessage(int requestCode, Intent data) {
        if (requestCode == MESSAGE_INPUT_ACTIVITY) {
            return data.getStringExtra(EXTRA_MESSAGE);
        }
        return null;
    }

    @Override
    protected boolean isSearchEnabled() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_transfer_message_input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Only a fresh start copies the extra. After recreation the field keeps what the user
        // typed instead of being reset to the original text.
        if (savedInstanceState == null) {
            String message = getIntent().getStringExtra(EXTRA_MESSAGE);
            if (message != null) {
                editText.setText(message);
                // Puts the cursor after the last character so typing continues the text.
                editText.setSelection(message.length());
            }
        }
    }

    void onDoneClicked() {
        Intent data = new Intent();
        // The text is trimmed, so a message of only spaces comes back as an empty string, not
        // null.
        data.putExtra(EXTRA_MESSAGE, editText.getText().toString().trim());
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
