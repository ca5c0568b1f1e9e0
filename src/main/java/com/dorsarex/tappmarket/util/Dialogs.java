/*
 * Builds AlertDialog builders that share the app's alert dialog theme. Each factory returns the
 * builder unshown, so callers can add buttons or listeners and then call show themselves.
 */
package com.dorsarex.tappmarket.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;

public class Dialogs {
    public static AlertDialog.Builder createBuilder(Context context) {
        return new AlertDialog.Builder(context, R.style.Theme_TappMarket_Dialog_Alert);
    }

    /**
     * arrayId names an array resource whose entries become the list rows; the listener is called
     * with the index of the row that was tapped.
     */
    public static AlertDialog.Builder createListDialog(Context context, String title, int arrayId, DialogInterface.OnClickListener listener) {
        return createBuilder(context)
                .setTitle(title)
                .setItems(arrayId, listener);
    }

    public static AlertDialog.Builder createProgressDialog(Context context, String title, String message) {
        // The inflated layout must contain a TextView with the id android.R.id.message, because
        // the message is written into that view before the builder is returned.
        View progressBarView = View.inflate(context, R.layout.dialog_progress, null);
        TextView textView = (TextView) progressBarView.findViewById(android.R.id.message);
        textView.setText(message);
        return createBuilder(context)
                .setTitle(title)
                .setView(progressBarView);
    }

    public static AlertDialog.Builder createErrorDialog(Context context) {
        return createBuilder(context)
                .setIcon(R.drawable.ic_error_red_24dp);
    }
}
