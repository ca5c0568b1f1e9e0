/*
 * Binds a TopPicksTrendingView's view fields to views looked up by id in the given source, and
 * nulls them on unbind. After unbind the binding cannot be used again.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class TopPicksTrendingViewBinding<T extends TopPicksTrendingView> implements Unbinder {
  protected T target;

  /**
   * Lookups throw when an id is absent or the view has another type, so the source must contain
   * all seven ids.
   */
  public TopPicksTrendingViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.campaignImageView = finder.findRequiredViewAsType(source, R.id.campaign_image_view, "field 'campaignImageView'", ImageView.class);
    // trendingItemsLinearLayout and containerTrendingItems are two distinct views with separate
    // ids.
    target.trendingItemsLinearLayout = finder.findRequiredViewAsType(source, R.id.trending_items_linear_layout, "field 'trendingItemsLinearLayout'", LinearLayout.class);
    target.containerTrendingItems = finder.findRequiredViewAsType(source, R.id.container_trending_items, "field 'containerTrendingItems'", LinearLayout.class);
    // containerTopPickItems is bound to the top_picks_linear_layout id.
    target.containerTopPickItems = finder.findRequiredViewAsType(source, R.id.top_picks_linear_layout, "field 'containerTopPickItems'", LinearLayout.class);
    target.contentView = finder.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.progressIndicator = finder.findRequiredViewAsType(source, R.id.progress_indicator, "field 'progressIndicator'", ProgressBar.class);
    target.viewAnimator = finder.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", ViewAnimator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.campaignImageView = null;
    target.trendingItemsLinearLayout = null;
    target.containerTrendingItems = null;
    target.containerTopPickItems = null;
    target.contentView = null;
    target.progressIndicator = null;
    target.viewAnimator = null;

    this.target = null;
  }
}
