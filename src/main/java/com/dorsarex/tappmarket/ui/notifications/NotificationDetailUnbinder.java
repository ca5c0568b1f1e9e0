/*
 * Binds the notification detail fragment's title, time, details, image, progress and animator
 * views from a layout source into its fields, and clears them again on unbind. The constructor
 * performs all lookups at once, and unbind may run only once per instance since it nulls its own
 * target.
 */
package com.dorsarex.tappmarket.ui.notifications;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class NotificationDetailUnbinder<T extends NotificationDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup goes through the Finder, which fails if the id is absent or the view is not of the
   * requested class; the quoted field names are used in that failure message.
   */
  public NotificationDetailUnbinder(T target, Finder finder, Object source) {
        this.target = target;

    target.notificationSingleTitleTextView = finder.findRequiredViewAsType(source, R.id.notificationSingleTitleTextView, "field 'notificationSingleTitleTextView'", TextView.class);
    target.notificationSingleTimeTextView = finder.findRequiredViewAsType(source, R.id.notificationSingleTimeTextView, "field 'notificationSingleTimeTextView'", TextView.class);
    target.notificationSingleDetailsTextView = finder.findRequiredViewAsType(source, R.id.notificationSingleDetailsTextView, "field 'notificationSingleDetailsTextView'", TextView.class);
    target.notificationImage = finder.findRequiredViewAsType(source, R.id.notification_image, "field 'notificationImage'", ImageView.class);
    target.notificationImageProgressIndicator = finder.findRequiredViewAsType(source, R.id.notification_image_progress_indicator, "field 'notificationImageProgressIndicator'", ContentLoadingProgressBar.class);
    target.notificationImageAnimator = finder.findRequiredViewAsType(source, R.id.notification_image_animator, "field 'notificationImageAnimator'", ViewAnimator.class);
    target.progressIndicator = finder.findRequiredViewAsType(source, R.id.progress_indicator, "field 'progressIndicator'", ContentLoadingProgressBar.class);
    target.contentView = finder.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ScrollView.class);
    target.viewAnimator = finder.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", ViewAnimator.class);
  }
  @Override public void unbind() {
    // A second unbind hits the nulled target and throws, which makes double unbinding visible
    // instead of silent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.notificationSingleTitleTextView = null;
    target.notificationSingleTimeTextView = null;
    target.notificationSingleDetailsTextView = null;
    target.notificationImage = null;
    target.notificationImageProgressIndicator = null;
    target.notificationImageAnimator = null;
    target.progressIndicator = null;
    target.contentView = null;
    target.viewAnimator = null;
    // Dropping the target reference as well keeps this unbinder from holding the fragment after
    // its views are released.
    this.target = null;
  }
}
