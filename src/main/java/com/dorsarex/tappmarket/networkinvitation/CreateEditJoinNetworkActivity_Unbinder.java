/*
 * Binds and later releases the views of the join-network activity by resource id. The constructor
 * looks up each required view through the Finder and stores it on the target. unbind nulls those
 * same fields and drops the target reference, so it may be called only once.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.support.design.widget.AppBarLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class CreateEditJoinNetworkActivity_Unbinder<T extends CreateEditJoinNetworkActivity> implements Unbinder {
  protected T target;

  public CreateEditJoinNetworkActivity_Unbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup passes a field description so that a missing or wrongly typed view fails with a
    // message naming the field.
    target.toolbarScrim = finder.findRequiredView(source, R.id.toolbar_scrim, "field 'toolbarScrim'");
    target.appbar = finder.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewStub = finder.findRequiredView(source, R.id.view_stub, "field 'viewStub'");
    target.networkBackgroundImage = finder.findRequiredViewAsType(source, R.id.network_background_image, "field 'networkBackgroundImage'", ImageView.class);
    target.networkActionButton = finder.findRequiredViewAsType(source, R.id.network_action_button, "field 'networkActionButton'", Button.class);
    target.viewAnimator = finder.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", ViewAnimator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarScrim = null;
    target.appbar = null;
    target.viewStub = null;
    target.networkBackgroundImage = null;
    target.networkActionButton = null;
    target.viewAnimator = null;

    // Clearing the target last makes any later unbind call fail at the check above.
    this.target = null;
  }
}
