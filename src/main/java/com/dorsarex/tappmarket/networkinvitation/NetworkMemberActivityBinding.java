/*
 * Binds thirteen views from the source into fields of a NetworkMemberActivity on construction, and
 * sets the same thirteen fields back to null in unbind. Only fields are bound here; no click
 * listener is attached to any view.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.support.design.widget.AppBarLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

/**
 * The binding is generic in the target, so it serves any subclass of NetworkMemberActivity. The
 * target field is protected, so subclasses of this binding can read it.
 */
public class NetworkMemberActivityBinding<T extends NetworkMemberActivity> implements Unbinder {
  protected T target;

  public NetworkMemberActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each AsType lookup casts to the given class. A missing id or a view of another class throws
    // at construction time, with the quoted field name in the message.
    target.appBarLayout = finder.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.networkBackgroundImage = finder.findRequiredViewAsType(source, R.id.network_background_image, "field 'networkBackgroundImage'", ImageView.class);
    target.viewAnimator = finder.findRequiredViewAsType(source, R.id.viewAnimator, "field 'viewAnimator'", ViewAnimator.class);
    // mainView and progressView are fetched as plain Views with no cast, so any view type
    // satisfies them.
    target.mainView = finder.findRequiredView(source, R.id.mainView, "field 'mainView'");
    target.progressView = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.pictureView = finder.findRequiredViewAsType(source, R.id.pictureView, "field 'pictureView'", ImageView.class);
    target.memberNameTextView = finder.findRequiredViewAsType(source, R.id.network_member_name, "field 'memberNameTextView'", TextView.class);
    target.networkMemberBalance = finder.findRequiredViewAsType(source, R.id.network_member_balance, "field 'networkMemberBalance'", TextView.class);
    target.networkMemberLocation = finder.findRequiredViewAsType(source, R.id.network_member_location, "field 'networkMemberLocation'", TextView.class);
    target.networkMemberPhoneNumber = finder.findRequiredViewAsType(source, R.id.network_member_phone_number, "field 'networkMemberPhoneNumber'", TextView.class);
    target.buttonSendMoney = finder.findRequiredViewAsType(source, R.id.button_send_money, "field 'buttonSendMoney'", Button.class);
    target.buttonRequestMoney = finder.findRequiredViewAsType(source, R.id.button_request_money, "field 'buttonRequestMoney'", Button.class);
    // buttonStartChat is typed LinearLayout, so the button_start_chat view must be a LinearLayout
    // or a subclass of it.
    target.buttonStartChat = finder.findRequiredViewAsType(source, R.id.button_start_chat, "field 'buttonStartChat'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appBarLayout = null;
    target.networkBackgroundImage = null;
    target.viewAnimator = null;
    target.mainView = null;
    target.progressView = null;
    target.pictureView = null;
    target.memberNameTextView = null;
    target.networkMemberBalance = null;
    target.networkMemberLocation = null;
    target.networkMemberPhoneNumber = null;
    target.buttonSendMoney = null;
    target.buttonRequestMoney = null;
    target.buttonStartChat = null;

    this.target = null;
  }
}
