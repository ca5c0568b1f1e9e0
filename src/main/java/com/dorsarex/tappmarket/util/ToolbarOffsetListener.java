/*
 * Holds the toolbar, app bar, offset, title flag and callback given at creation. It forwards each
 * AppBarLayout offset change, with all of them, to AppBarOffsetHelper.onToolbarOffsetChanged, so
 * the logic that reacts stays in that helper.
 */
package com.dorsarex.tappmarket.util;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;

final class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
  private final Toolbar toolbar;
  private final AppBarLayout appBarLayout;
  private final float offset;
  private final boolean titleVisible;
  private final AppBarOffsetHelper.OffsetCallback callback;

  private ToolbarOffsetListener(Toolbar toolbar, AppBarLayout appBarLayout, float offset,
      boolean titleVisible, AppBarOffsetHelper.OffsetCallback callback) {
    this.toolbar = toolbar;
    this.appBarLayout = appBarLayout;
    this.offset = offset;
    this.titleVisible = titleVisible;
    this.callback = callback;
  }

  public static AppBarLayout.OnOffsetChangedListener create(
      Toolbar toolbar,
      AppBarLayout appBarLayout,
      float offset,
      boolean titleVisible,
      AppBarOffsetHelper.OffsetCallback callback) {

    return new
        ToolbarOffsetListener(toolbar, appBarLayout, offset, titleVisible, callback);
  }

  @Override
  public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
    // Both the stored appBarLayout and the layout that fired the event are passed on, and the
    // helper receives the raw verticalOffset in pixels.
    AppBarOffsetHelper.onToolbarOffsetChanged(this.toolbar, this.appBarLayout, this.offset,
        this.titleVisible, this.callback, layout, verticalOffset);
  }
}
