/*
 * Editor action that hides the soft keyboard of the given activity. It returns false, so the text
 * view still runs its default handling for the action.
 */
package com.dorsarex.tappmarket.util;

import android.app.Activity;
import android.widget.TextView;

final class ActivityEditorAction implements EditorActionListeners.EditorAction {
    private final Activity activity;

    private ActivityEditorAction(Activity activity) {
        this.activity = activity;
    }

    public static EditorActionListeners.EditorAction create(Activity activity) {
        return new ActivityEditorAction(activity);
    }

    @Override
    public boolean handle(TextView v) {
        KeyboardUtils.hideKeyboard(activity);
        return false;
    }
}
