package com.dorsarex.tappmarket.ui;

public interface StringCallback {
    /**
     * Receives the new text after each change.
     */
    void onTextChanged2(String text);
}
