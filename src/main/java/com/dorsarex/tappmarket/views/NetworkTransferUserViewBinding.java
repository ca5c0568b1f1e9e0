/*
 * Binds the picture, name and balance views of a NetworkTransferUserView by id, checking that each
 * is an ImageView or TextView as declared, and nulls them on unbind. Unbinding twice throws
 * because target is cleared at the end.
 */
package com.dorsarex.tappmarket.views;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class NetworkTransferUserViewBinding<T extends NetworkTransferUserView> implements Unbinder {
  protected T target;

  public NetworkTransferUserViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // If any of the three ids is missing under source, the constructor throws.
    target.userPicture = finder.findRequiredViewAsType(source, R.id.user_picture, "field 'userPicture'", ImageView.class);
    target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userBalance = finder.findRequiredViewAsType(source, R.id.user_balance, "field 'userBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userPicture = null;
    target.userName = null;
    target.userBalance = null;

    this.target = null;
  }
}
