/*
 * Binds the four views of a sent text row onto the holder: the body text, the status animator, and
 * its sending and failed views. Every lookup is required, so a layout missing any of these ids
 * fails at construction.
 */
package com.dorsarex.tappmarket.chat.views;

import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ChatViewHolderTextMessageSentBinding<T extends ChatViewHolderTextMessageSent> implements Unbinder {
  protected T target;

  public ChatViewHolderTextMessageSentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.messageBodyView = finder.findRequiredViewAsType(source, R.id.message_textview, "field 'messageBodyView'", TextView.class);
    target.statusViewAnimator = finder.findRequiredViewAsType(source, R.id.message_status_view_animator, "field 'statusViewAnimator'", ViewAnimator.class);
    target.sendingView = finder.findRequiredView(source, R.id.message_sending_status_textview, "field 'sendingView'");
    target.failedView = finder.findRequiredView(source, R.id.message_failed_view, "field 'failedView'");
  }

  /**
   * Clears every field set in the constructor and drops the target, so calling unbind twice
   * throws.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageBodyView = null;
    target.statusViewAnimator = null;
    target.sendingView = null;
    target.failedView = null;

    this.target = null;
  }
}
