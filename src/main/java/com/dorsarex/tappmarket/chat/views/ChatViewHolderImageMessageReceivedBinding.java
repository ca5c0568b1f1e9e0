/*
 * Binds a received image message's image view, placeholder and text view into the holder's fields
 * and attaches its click handlers. Both the image and the placeholder send taps to onImageClicked
 * and long presses to onMessageLongClicked, so a tap works whether or not the image is shown yet.
 * The text view only reacts to long presses. Each view with listeners is kept privately so unbind
 * can detach every click and long-click listener before it clears the target, and unbind runs only
 * once.
 */
package com.dorsarex.tappmarket.chat.views;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ChatViewHolderImageMessageReceivedBinding<T extends ChatViewHolderImageMessageReceived> implements Unbinder {
  protected T target;

  private View imageClickView;

  private View placeHolderClickView;

  private View messageTextClickView;

  public ChatViewHolderImageMessageReceivedBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description lists the field and both handler methods, so a missing view is named fully
    // in the lookup error.
    view = finder.findRequiredView(source, R.id.message_image_view, "field 'imageView', method 'onImageClicked', and method 'onMessageLongClicked'");
    target.imageView = finder.castView(view, R.id.message_image_view, "field 'imageView'", AppCompatImageView.class);
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClicked();
      }
    });
    // The handler's boolean result is returned as-is; true consumes the long press, so no ordinary
    // click follows it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onMessageLongClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.image_place_holder, "field 'placeHolder', method 'onImageClicked', and method 'onMessageLongClicked'");
    // No castView call here, so placeHolder is held as a plain View of any type.
    target.placeHolder = view;
    placeHolderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClicked();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onMessageLongClicked();
      }
    });
    // Only a long-click listener is set here, so a normal tap on the text does nothing through
    // this binding.
    view = finder.findRequiredView(source, R.id.message_textview, "field 'messageBodyView' and method 'onMessageLongClicked'");
    target.messageBodyView = finder.castView(view, R.id.message_textview, "field 'messageBodyView'", TextView.class);
    messageTextClickView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onMessageLongClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Repeated unbind throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.placeHolder = null;
    target.messageBodyView = null;

    imageClickView.setOnClickListener(null);
    // The image and placeholder carry two listeners each, so both are removed; the text view
    // carries only the long-click listener.
    imageClickView.setOnLongClickListener(null);
    imageClickView = null;
    placeHolderClickView.setOnClickListener(null);
    placeHolderClickView.setOnLongClickListener(null);
    placeHolderClickView = null;
    messageTextClickView.setOnLongClickListener(null);
    messageTextClickView = null;

    this.target = null;
  }
}
