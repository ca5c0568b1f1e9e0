/*
 * Binds eleven views from the source into fields of an AcceptNetworkInvitationActivity when
 * constructed, and sets the same eleven fields back to null in unbind. The constructor looks each
 * view up through the given Finder. unbind also drops its own reference to the activity, so an
 * instance can unbind only once.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.support.design.widget.AppBarLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

/**
 * Holds the activity only between construction and unbind; a null here marks the bindings as
 * already cleared.
 */
public final class AcceptNetworkInvitationActivityUnbinder implements Unbinder {
  private AcceptNetworkInvitationActivity activity;

  public AcceptNetworkInvitationActivityUnbinder(AcceptNetworkInvitationActivity activity, Finder finder, Object source) {
    this.activity = activity;

    // Each required lookup throws if the id is missing from the source, and the quoted field
    // description goes into the message. The AsType variants also cast, so a view of another class
    // fails here rather than at first use.
    activity.networkBackgroundImage = finder.findRequiredViewAsType(source, R.id.network_background_image, "field 'networkBackgroundImage'", ImageView.class);
    activity.toolbarScrim = finder.findRequiredView(source, R.id.toolbar_scrim, "field 'toolbarScrim'");
    activity.appbar = finder.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    activity.fragmentContainer = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    // buttonJoin is bound to the button_accept id, not to an id named after the field.
    activity.buttonJoin = finder.findRequiredViewAsType(source, R.id.button_accept, "field 'buttonJoin'", Button.class);
    activity.progressBarSmall = finder.findRequiredView(source, R.id.progress_bar_small, "field 'progressBarSmall'");
    activity.networkPictureView = finder.findRequiredViewAsType(source, R.id.pictureView, "field 'networkPictureView'", ImageView.class);
    activity.progressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    activity.joinButtonContainer = finder.findRequiredView(source, R.id.join_button_container, "field 'joinButtonContainer'");
    activity.viewAnimator = finder.findRequiredViewAsType(source, R.id.content_view_animator, "field 'viewAnimator'", ViewAnimator.class);
    activity.networkImageContainer = finder.findRequiredView(source, R.id.network_invitation_picture, "field 'networkImageContainer'");
  }

  @Override
  public void unbind() {
    AcceptNetworkInvitationActivity activity = this.activity;
    // A second unbind call fails here because the first call set this.activity to null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");

    activity.networkBackgroundImage = null;
    activity.toolbarScrim = null;
    activity.appbar = null;
    activity.fragmentContainer = null;
    activity.buttonJoin = null;
    activity.progressBarSmall = null;
    activity.networkPictureView = null;
    activity.progressBar = null;
    activity.joinButtonContainer = null;
    activity.viewAnimator = null;
    activity.networkImageContainer = null;

    this.activity = null;
  }
}
