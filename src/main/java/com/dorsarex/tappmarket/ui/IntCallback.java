/*
 * Single-method listener that receives a new integer count through onCountChanged.
 */
package com.dorsarex.tappmarket.ui;

public interface IntCallback {
    void onCountChanged(int count);
}
