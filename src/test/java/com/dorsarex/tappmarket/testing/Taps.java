/*
 * Checks that a finger could reach a view before clicking it. tap, longPress and tapItem all go
 * through reach. reach asserts that the view is shown and enabled, and that it has a non-zero size
 * once the window is laid out. It also asserts that no open drawer of a DrawerLayout ancestor
 * covers the view, and that part of the view lies inside every non-scrolling ancestor. onWindow
 * carries a rectangle up the parent chain in each parent's coordinates, while underOpenDrawer and
 * isDrawer look for a visible drawer beside the view's content branch. Every refusal is an
 * AssertionError that names the action and the target.
 */
package com.dorsarex.tappmarket.testing;

import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Taps a view as a finger would, which reaches only a view that is shown and enabled, has a size,
 * and lies inside its window as laid out, or inside something that scrolls there, with no open
 * drawer over it.
 */
public final class Taps {
    /**
     * Holds static helpers only, so it is never instantiated.
     */
    private Taps() {
    }

    /**
     * The click goes through performClick only after every reach check passes, so a test fails
     * instead of clicking a view that a user could not tap.
     */
    public static void tap(View view) {
        reach(view, "tap", view);
        view.performClick();
    }

    /** Fails unless a finger can reach the view. */
    private static void reach(View view, String action, Object what) {
        // A view that is hidden reports "not shown" even when it is also disabled; "disabled"
        // appears only for a shown view.
        if (!view.isShown() || !view.isEnabled()) {
            throw new AssertionError("cannot " + action + " " + what + (view.isShown() ? ": disabled" : ": not shown"));
        }
        View root = view.getRootView();
        // A root of width zero was never laid out, and a pending request means the bounds may be
        // stale. Without this step, the size and position checks would fail on any view of a
        // freshly built activity.
        if (root.getWidth() == 0 || root.isLayoutRequested()) {
            ShopScreens.layout(root);
        }
        // This check comes after the layout above, so a zero means the laid-out view really has no
        // area.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("cannot " + action + " " + what + ": it is " + view.getWidth() + "×" + view.getHeight());
        }
        // The drawer check comes before the window check, so a covered view reports the drawer
        // even when it is also off-window.
        if (underOpenDrawer(view)) {
            throw new AssertionError("cannot " + action + " " + what + ": the open drawer lies over it");
        }
        if (!onWindow(view)) {
            throw new AssertionError("cannot " + action + " " + what + ": it lies outside its "
                    + root.getWidth() + "×" + root.getHeight() + " window");
        }
    }

    /**
     * Whether some of the view lies inside each of its parents up to the window. Inside something
     * that scrolls, a finger first scrolls it into view, so there the scrolling view counts.
     */
    private static boolean onWindow(View view) {
        // The rectangle starts as the view's own bounds in its own coordinates.
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        View child = view;
        while (child.getParent() instanceof View) {
            View parent = (View) child.getParent();
            // A scrolling parent could bring the child into view, so the rectangle becomes the
            // whole scrolling parent. The walk then only checks that the scroller itself lies
            // inside its own ancestors.
            if (scrolls(parent)) {
                rect.set(0, 0, parent.getWidth(), parent.getHeight());
            } else {
                // This moves the rectangle into the parent's coordinates: the layout position plus
                // the translation, minus the parent's scroll. For example, left 100, translationX
                // 20 and parent scrollX 50 shift it by 70.
                rect.offset(child.getLeft() + (int) child.getTranslationX() - parent.getScrollX(),
                        child.getTop() + (int) child.getTranslationY() - parent.getScrollY());
                // intersect also clips the rectangle to the parent, so each higher ancestor tests
                // only the part still visible. No overlap at any level means the view is
                // off-window.
                if (!rect.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
                    return false;
                }
            }
            child = parent;
        }
        // The walk stops at the first parent that is not a View; reaching it with some area left
        // means part of the view is inside the window.
        return true;
    }

    /** Whether the view is in a drawer layout's content while one of its drawers shows over it. */
    private static boolean underOpenDrawer(View view) {
        // The walk starts at the view itself, so a view that is itself the DrawerLayout's content
        // child is covered too.
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            // Only the content branch counts, since isDrawer is false for it. A view inside a
            // drawer is never reported as lying under a drawer.
            if (child.getParent() instanceof DrawerLayout && !isDrawer(child)) {
                DrawerLayout layout = (DrawerLayout) child.getParent();
                for (int i = 0; i < layout.getChildCount(); i++) {
                    // Any visible drawer counts, including one that is only partly slid open.
                    if (isDrawer(layout.getChildAt(i)) && layout.isDrawerVisible(layout.getChildAt(i))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean isDrawer(View child) {
        // Drawers are the children with a layout gravity set. The cast holds because both callers
        // pass only direct children of a DrawerLayout.
        return ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != Gravity.NO_GRAVITY;
    }

    /**
     * A view inside any of these types counts as reachable by scrolling in onWindow.
     */
    private static boolean scrolls(View view) {
        return view instanceof ScrollView || view instanceof HorizontalScrollView || view instanceof NestedScrollView
                || view instanceof AbsListView || view instanceof RecyclerView || view instanceof ViewPager
                || view instanceof WebView;
    }

    /** Holds a finger on the view, as for its context menu. */
    public static void longPress(View view) {
        // This applies the same reach checks as tap, worded as "press" in the failure message.
        reach(view, "press", view);
        view.performLongClick();
    }

    /** Taps the list's row that reads the text, such as a choice in a dialog. */
    public static void tapItem(ListView list, String text) {
        // The whole window is laid out first so the list has attached its visible rows. Only
        // attached children are searched, so a row scrolled out of the list is never found.
        ShopScreens.layout(list.getRootView());
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows that are not TextViews read as empty; they can never match non-empty text and
            // show as "[]" in the failure message.
            String shown = row instanceof TextView ? ((TextView) row).getText().toString() : "";
            rows.append('[').append(shown).append(']');
            if (shown.equals(text)) {
                reach(row, "tap the row", text);
                // The child index is counted from the first visible position. With first visible 5
                // and a match at child 2, the adapter position is 7.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // The message lists every attached row's text in brackets, in child order.
        throw new AssertionError("no row reads " + text + " among " + rows);
    }
}
