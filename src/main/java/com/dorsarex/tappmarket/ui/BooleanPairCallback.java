/*
 * Listener that is notified with two boolean flags through onStateChanged.
 */
package com.dorsarex.tappmarket.ui;

public interface BooleanPairCallback {
    void onStateChanged(boolean isMyself, boolean availableState);
}
