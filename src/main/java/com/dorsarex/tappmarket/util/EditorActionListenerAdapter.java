/*
 * Adapts an EditorAction to TextView's editor action listener. It forwards only an Enter key event
 * or the Done IME action to the handler, and returns the handler's answer.
 */
package com.dorsarex.tappmarket.util;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class EditorActionListenerAdapter implements TextView.OnEditorActionListener {
    private final EditorActionListeners.EditorAction handler;

    private EditorActionListenerAdapter(EditorActionListeners.EditorAction handler) {
        this.handler = handler;
    }

    public static TextView.OnEditorActionListener create(EditorActionListeners.EditorAction handler) {
        return new EditorActionListenerAdapter(handler);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The event is null for IME-only actions, so the Enter check guards against null first;
        // any other action, such as Next or Search without Enter, returns false and never reaches
        // the handler.
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            return handler.handle(v);
        } else {
            return false;
        }
    }
}
