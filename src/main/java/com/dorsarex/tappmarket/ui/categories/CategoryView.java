package com.dorsarex.tappmarket.ui.categories;

/**
 * Contract for a screen that holds the product sort sheet: it sets the sheet up and toggles it.
 */
public interface CategoryView {
    void toggleSortSheet();
    void setUpSortSheet();
}
