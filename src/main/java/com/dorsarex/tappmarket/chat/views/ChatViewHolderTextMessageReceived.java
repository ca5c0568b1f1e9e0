/*
 * Shows a plain incoming text message in a bubble and passes long presses on it to the listener.
 * The bubble background is created once in the constructor, and bind never changes it; bind sets
 * only the text and the long-click handler.
 */
package com.dorsarex.tappmarket.chat.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.ViewUtils;

/**
 * View holder for displaying a received message.
 */
class ChatViewHolderTextMessageReceived extends ChatViewHolder {

  @BindView(R.id.message_textview) TextView messageBodyView;
  private ChatAdapter.ChatMessageActionListener listener;

  ChatViewHolderTextMessageReceived(Context context, View itemView, ChatAdapter.ChatMessageActionListener listener) {
    super(context, itemView);
    ButterKnife.bind(this, itemView);
    this.listener = listener;

    // Built from the received bubble colour resources. The last argument is 0 here, while the sent
    // holder passes 1.
    Drawable background = new ChatBubbleDrawable(itemView.getContext(), R.color.chat_bubble_received, R.color.chat_bubble_received_selected, 0);
    ViewUtils.setBackgroundCompat(messageBodyView, background);
  }

  @Override
  void bind(ChatItem item, int position) {
    MessageInfoItem messageInfoItem = (MessageInfoItem) item;
    messageBodyView.setText(messageInfoItem.getMessage().text);
    messageBodyView.setOnLongClickListener(
      TextMessageReceivedLongClickListener.create(this, messageInfoItem));
  }

  boolean onMessageLongClick(MessageInfoItem item, View view) {
    if (listener != null) {
      // Action code 1. The long click is consumed only when a listener exists.
      listener.onMessageAction(1, item.getMessage());
      return true;
    }
    return false;
  }
}
