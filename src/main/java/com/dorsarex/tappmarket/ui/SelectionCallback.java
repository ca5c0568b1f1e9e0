/*
 * Listener told the index of a selected item through onIndexSelected.
 */
package com.dorsarex.tappmarket.ui;

public interface SelectionCallback {
    void onIndexSelected(int index);
}
