package com.dorsarex.tappmarket.ui.categories;

/**
 * Contract for a screen that can show a load error and start a retry.
 */
public interface CategoryView {
    void showError();
    void onRetry();
}
