/*
 * Shows an outgoing text message whose bubble and status indicator follow the message status. bind
 * sets the text and the long-press handler first. For sent, it then hides the status animator. For
 * pending, it shows the sending child. For failed, it shows the failed child with greyed text and
 * the failed bubble. Holders are recycled, so every handled status reapplies both text colour and
 * background instead of relying on the constructor's default.
 */
package com.dorsarex.tappmarket.chat.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.ViewUtils;

/**
 * View holder for displaying a sent message.
 */
class ChatViewHolderTextMessageSent extends ChatViewHolder {

  @BindView(R.id.message_textview) TextView messageBodyView;
  @BindView(R.id.message_status_view_animator) ViewAnimator statusViewAnimator;
  @BindView(R.id.message_failed_view) View failedView;
  @BindView(R.id.message_sending_status_textview) View sendingView;

  private ChatAdapter.ChatMessageActionListener listener;

  ChatViewHolderTextMessageSent(Context context, View itemView, ChatAdapter.ChatMessageActionListener listener) {
    super(context, itemView);
    ButterKnife.bind(this, itemView);
    this.listener = listener;

    // The default sent bubble. bind replaces it through applySentStyle or applyFailedStyle for
    // every handled status.
    Drawable background = new ChatBubbleDrawable(
      itemView.getContext(), R.color.chat_bubble_sent, R.color.chat_bubble_sent_selected, 1);
    ViewUtils.setBackgroundCompat(messageBodyView, background);
  }

  /**
   * Greys the text and swaps in the failed bubble colours. Each call allocates a new drawable.
   */
  private void applyFailedStyle() {
    messageBodyView.setTextColor(
      android.support.v4.content.ContextCompat.getColor(context, R.color.material_text_disabled_hints));
    Drawable background = new ChatBubbleDrawable(
      context, R.color.chat_bubble_sent_failed, R.color.chat_bubble_sent_failed_selected, 1);
    ViewUtils.setBackgroundCompat(messageBodyView, background);
  }

  /**
   * Restores the normal text colour and bubble. This undoes applyFailedStyle when a holder that
   * showed a failed message is reused for another status.
   */
  private void applySentStyle() {
    messageBodyView.setTextColor(
      android.support.v4.content.ContextCompat.getColor(context, R.color.black_87));
    Drawable background = new ChatBubbleDrawable(
      context, R.color.chat_bubble_sent, R.color.chat_bubble_sent_selected, 1);
    ViewUtils.setBackgroundCompat(messageBodyView, background);
  }

  @Override
  void bind(ChatItem item, int position) {
    PendingMessageItem pendingMessageItem = (PendingMessageItem) item;
    messageBodyView.setText(pendingMessageItem.getMessage().text);

    messageBodyView.setOnLongClickListener(
      TextMessageSentLongClickListener.create(this, pendingMessageItem));

    switch (pendingMessageItem.getMessage().status) {
      case "sent":
        statusViewAnimator.setVisibility(View.GONE);
        applySentStyle();
        break;
      case "failed":
        statusViewAnimator.setVisibility(View.VISIBLE);
        // indexOfChild finds the child by reference, so the order of the animator's children in
        // the layout does not matter.
        statusViewAnimator.setDisplayedChild(statusViewAnimator.indexOfChild(failedView));
        applyFailedStyle();
        break;
      case "pending":
        statusViewAnimator.setVisibility(View.VISIBLE);
        statusViewAnimator.setDisplayedChild(statusViewAnimator.indexOfChild(sendingView));
        // Pending keeps the sent styling. Only the displayed status child differs from the failed
        // case.
        applySentStyle();
        break;
    }
  }

  boolean onMessageLongClick(PendingMessageItem item, View view) {
    if (listener != null) {
      // Action code 0. Without a listener the long click is not consumed.
      listener.onMessageAction(0, item.getMessage());
      return true;
    }
    return false;
  }
}
