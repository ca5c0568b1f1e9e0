/*
 * Binds the chat input's child views into a ChatEditTextView and routes button clicks to its
 * handler methods, in the style of a ButterKnife-generated binder. The constructor looks up each
 * view under source by id and assigns typed views to the target's fields. It also keeps private
 * references to every view given a listener, so that unbind can detach those listeners later.
 * unbind may be called only once per binding.
 */
package com.dorsarex.tappmarket.chat.views;

import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ChatEditTextViewBinding<T extends ChatEditTextView> implements Unbinder {
  protected T target;

  private View chooseImageButtonView;

  private View attachMoneyButtonView;

  private View sendMessageButtonView;

  private View removeImageButtonView;

  public ChatEditTextViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each view that needs a listener; its current value is copied into a private field
    // before it is overwritten.
    View view;
    // findRequiredView* fails when the id is absent or the view has the wrong type, and the quoted
    // text names the field in that error.
    target.chatEditTextView = finder.findRequiredViewAsType(source, R.id.chat_edit_text, "field 'chatEditTextView'", EditText.class);
    view = finder.findRequiredView(source, R.id.chat_toolbar_attach_picture, "field 'chooseImageButton' and method 'onChooseImageButtonClicked'");
    target.chooseImageButton = finder.castView(view, R.id.chat_toolbar_attach_picture, "field 'chooseImageButton'", ImageButton.class);
    chooseImageButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap fires the handler only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseImageButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.chat_toolbar_attach_money, "field 'attachMoneyButton' and method 'onAttachMoneyButtonClicked'");
    target.attachMoneyButton = finder.castView(view, R.id.chat_toolbar_attach_money, "field 'attachMoneyButton'", ImageButton.class);
    attachMoneyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachMoneyButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.chat_toolbar_send_message, "field 'sendMessageButton' and method 'onSendButtonClicked'");
    target.sendMessageButton = finder.castView(view, R.id.chat_toolbar_send_message, "field 'sendMessageButton'", AppCompatImageButton.class);
    sendMessageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendButtonClicked();
      }
    });
    target.viewAnimator = finder.findRequiredViewAsType(source, R.id.view_animator, "field 'viewAnimator'", ViewAnimator.class);
    target.imageAttachmentLayout = finder.findRequiredView(source, R.id.image_attachment_layout, "field 'imageAttachmentLayout'");
    target.imageAttachmentView = finder.findRequiredViewAsType(source, R.id.image_attachment_view, "field 'imageAttachmentView'", AppCompatImageView.class);
    // The remove button gets only a click handler and no target field, so its view is held solely
    // in removeImageButtonView.
    view = finder.findRequiredView(source, R.id.remove_image_button, "method 'onRemoveImageButtonClicked'");
    removeImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveImageButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of failing on the cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chatEditTextView = null;
    target.chooseImageButton = null;
    target.attachMoneyButton = null;
    target.sendMessageButton = null;
    target.viewAnimator = null;
    target.imageAttachmentLayout = null;
    target.imageAttachmentView = null;

    // Listeners are removed from the held views, which drops the anonymous listeners' references
    // to the target.
    chooseImageButtonView.setOnClickListener(null);
    chooseImageButtonView = null;
    attachMoneyButtonView.setOnClickListener(null);
    attachMoneyButtonView = null;
    sendMessageButtonView.setOnClickListener(null);
    sendMessageButtonView = null;
    removeImageButtonView.setOnClickListener(null);
    removeImageButtonView = null;

    // Cleared last, so it also marks the binding as used for the guard above.
    this.target = null;
  }
}
