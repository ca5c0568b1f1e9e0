/*
 * Callback interface whose single no-argument method reports a dismissal.
 */
package com.dorsarex.tappmarket.busTickets.callbacks;

public interface DismissCallback {
    void onDismiss();
}
