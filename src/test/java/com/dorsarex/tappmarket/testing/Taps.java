package com.dorsarex.tappmarket.testing;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/** Taps a view as a finger would, which reaches only a view that is shown and enabled. */
public final class Taps {
    private Taps() {
    }

    public static void tap(View view) {
        reach(view, "tap", view);
        view.performClick();
    }

    /** Fails unless a finger can reach the view, which is shown and enabled. */
    private static void reach(View view, String action, Object what) {
        if (!view.isShown() || !view.isEnabled()) {
            throw new AssertionError("cannot " + action + " " + what + (view.isShown() ? ": disabled" : ": not shown"));
        }
    }

    /** Holds a finger on the view, as for its context menu. */
    public static void longPress(View view) {
        reach(view, "press", view);
        view.performLongClick();
    }

    /** Taps the list's row that reads the text, such as a choice in a dialog. */
    public static void tapItem(ListView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String shown = row instanceof TextView ? ((TextView) row).getText().toString() : "";
            rows.append('[').append(shown).append(']');
            if (shown.equals(text)) {
                reach(row, "tap the row", text);
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new AssertionError("no row reads " + text + " among " + rows);
    }
}
