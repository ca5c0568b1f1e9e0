/*
 * Hands IME editor actions from a TextView to the fragment's handleEditorAction, passing the text
 * view, action id and key event unchanged.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import android.view.KeyEvent;
import android.widget.TextView;


final class EditorActionDelegate implements TextView.OnEditorActionListener {
    private final SellProductFragment fragment;

    private EditorActionDelegate(SellProductFragment sellProductFragment) {
        this.fragment = sellProductFragment;
    }

    public static TextView.OnEditorActionListener create(SellProductFragment sellProductFragment) {
        return new EditorActionDelegate(sellProductFragment);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The fragment's answer goes back to Android: true marks the action consumed, false lets
        // default handling run.
        return this.fragment.handleEditorAction(textView, actionId, keyEvent);
    }
}
