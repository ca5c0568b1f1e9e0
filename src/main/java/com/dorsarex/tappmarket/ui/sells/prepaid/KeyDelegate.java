/*
 * Forwards hardware key events from a view to the fragment's handleKey, with the view, key code
 * and event unchanged.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import android.view.KeyEvent;
import android.view.View;


final class KeyDelegate implements View.OnKeyListener {
    private final SellProductFragment fragment;

    private KeyDelegate(SellProductFragment sellProductFragment) {
        this.fragment = sellProductFragment;
    }

    public static View.OnKeyListener create(SellProductFragment sellProductFragment) {
        return new KeyDelegate(sellProductFragment);
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // The return value goes back to Android: true consumes the key event, false lets it pass
        // on to other handlers.
        return this.fragment.handleKey(view, keyCode, keyEvent);
    }
}
