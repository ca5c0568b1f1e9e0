package com.dorsarex.tappmarket.ui.support.models;

import java.util.LinkedList;

/**
 * Creates a section that represents a collection of rows with a common drawable. If no icon, the value will be 0
 */

public class Section extends LinkedList<Row> {

    /**
     * Drawable resource id for the whole section, or 0 when the section has no icon.
     */
    public final int icon;

    public Section(int icon) {
        this.icon = icon;
    }
}
