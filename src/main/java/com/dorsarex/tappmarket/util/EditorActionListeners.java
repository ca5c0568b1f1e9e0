/*
 * Public factories for editor action listeners. One takes an activity, whose keyboard is then
 * hidden on Enter or Done, and the other takes any custom EditorAction.
 */
package com.dorsarex.tappmarket.util;

import android.app.Activity;
import android.widget.TextView;

public class EditorActionListeners {
    public static TextView.OnEditorActionListener createEditorActionListener(Activity activity) {
        return createEditorActionListener(ActivityEditorAction.create(activity));
    }

    public static TextView.OnEditorActionListener createEditorActionListener(EditorAction adapter) {
        return EditorActionListenerAdapter.create(adapter);
    }

    public interface EditorAction {
        boolean handle(TextView v);
    }
}
