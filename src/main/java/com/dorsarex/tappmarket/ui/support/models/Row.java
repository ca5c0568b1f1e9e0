package com.dorsarex.tappmarket.ui.support.models;

import android.view.View;

/**
 * Represents one item in a support list.
 * All instances of a row need some common attributes:
 * a title, an optional description, a click action and a long click action.
 */
public class Row {

    /**
     * Shown as the main text of the row; it is never null as built in this package.
     */
    public final String title;
    /**
     * Null for rows without a second line, such as the version and terms rows.
     */
    public final String description;
    public final View.OnClickListener onClickListener;
    public final View.OnLongClickListener onLongClickListener;

    /**
     * Package-private so rows are only built by the section code in this package.
     */
    Row(String title, String description, View.OnClickListener onClickListener,
        View.OnLongClickListener onLongClickListener) {
        this.title = title;
        this.description = description;
        this.onClickListener = onClickListener;
        this.onLongClickListener = onLongClickListener;
    }
}
