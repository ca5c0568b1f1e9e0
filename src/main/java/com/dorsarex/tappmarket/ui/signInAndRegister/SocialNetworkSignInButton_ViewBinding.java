/*
 * Binds the social-network image, the "continue with" text view and the background view from the
 * given source into a SocialNetworkSignInButton, and sets them back to null on unbind. unbind can
 * succeed only once, because it sets target to null.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.TappTextView;

public class SocialNetworkSignInButton_ViewBinding<T extends SocialNetworkSignInButton> implements Unbinder {
  protected T target;

  public SocialNetworkSignInButton_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imageSocialNetwork = finder.findRequiredViewAsType(source, R.id.image_social_network, "field 'imageSocialNetwork'", ImageView.class);
    target.textContinueWith = finder.findRequiredViewAsType(source, R.id.text_continue_with, "field 'textContinueWith'", TappTextView.class);
    // findRequiredView does no type check, so viewBackground is assigned as a plain view.
    target.viewBackground = finder.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageSocialNetwork = null;
    target.textContinueWith = null;
    target.viewBackground = null;

    this.target = null;
  }
}
