package com.dorsarex.tappmarket.ui;

public interface StringCallback {
    /**
     * Receives an error message to show.
     */
    void showErrorMessage(String message);
}
