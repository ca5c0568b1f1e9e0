/*
 * Binds a TopPicksFragment's view fields to views found by id in the given source, and clears them
 * again on unbind. The source must already hold the inflated layout when the constructor runs, and
 * unbind may run only once per binding.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class TopPicksFragmentBinding<T extends TopPicksFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws when its id is missing or the view has the wrong type, and the quoted field
   * name appears in that error.
   */
  public TopPicksFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.searchViewContainer = finder.findRequiredViewAsType(source, R.id.layout_search_view_container, "field 'searchViewContainer'", FrameLayout.class);
    target.viewHomeCampaign = finder.findRequiredViewAsType(source, R.id.view_home_campaign, "field 'viewHomeCampaign'", TopPicksTrendingView.class);
    target.viewAnimator = finder.findRequiredViewAsType(source, R.id.viewAnimator, "field 'viewAnimator'", ViewAnimator.class);
    // errorView is bound without a type check, so any View type is accepted.
    target.errorView = finder.findRequiredView(source, R.id.view_error, "field 'errorView'");
    target.errorTextView = finder.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.tryAgainButton = finder.findRequiredViewAsType(source, R.id.button_try_again, "field 'tryAgainButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the views.
    target.scrollView = null;
    target.searchViewContainer = null;
    target.viewHomeCampaign = null;
    target.viewAnimator = null;
    target.errorView = null;
    target.errorTextView = null;
    target.tryAgainButton = null;

    this.target = null;
  }
}
