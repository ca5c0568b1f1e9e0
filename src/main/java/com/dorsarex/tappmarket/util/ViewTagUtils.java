/*
 * Finds and removes the direct children of a ViewGroup whose tag equals a given object; nested
 * descendants are not searched.
 */
package com.dorsarex.tappmarket.util;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewTagUtils {
    // Finds all direct children whose tag equals the given tag
    public static final List<View> findViewsByTag(ViewGroup parent, Object tag) {
        List<View> views = new ArrayList<>();

        for (int i = 0; i < parent.getChildCount(); ++i) {
            View child = parent.getChildAt(i);
            // Calls equals on the given tag, so tag must not be null; children with no tag never
            // match.
            if (tag.equals(child.getTag())) {
                views.add(child);
            }
        }

        return views;
    }

    public static void removeViewsByTag(ViewGroup parent, Object tag) {
        // Matches are collected first and removed afterwards, so no removal shifts the indices
        // while the search is running.
        for (View view : findViewsByTag(parent, tag)) {
            parent.removeView(view);
        }
    }
}
