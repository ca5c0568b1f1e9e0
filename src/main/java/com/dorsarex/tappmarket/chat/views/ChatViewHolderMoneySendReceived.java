/*
 * Renders a received money transfer row: optional message text, a content line naming the sender,
 * and the amount. It has no status layouts or action buttons. A long press on the message is the
 * only interaction, and it goes to the listener given at construction.
 */
package com.dorsarex.tappmarket.chat.views;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.TappTextView;

/**
 * View holder for displaying a received send money message.  This has an amount
 */
class ChatViewHolderMoneySendReceived extends ChatViewHolderTransferBase {

  @BindView(R.id.message_space) View messageSpace;
  @BindView(R.id.money_status_space_when_no_message) View moneyStatusSpace;
  @BindView(R.id.chat_money_transfer_amount) TappTextView transferAmountTextView;
  @BindView(R.id.chat_money_transfer_content) TappTextView transferContentTextView;

  ChatAdapter.ChatMessageActionListener listener;

  ChatViewHolderMoneySendReceived(Context context, View itemView, ChatAdapter.ChatMessageActionListener listener) {
    super(context, itemView);
    this.listener = listener;
  }

  @Override
  void bind(ChatItem item, int position) {
    SendReceivedCallback sendReceivedItem = (SendReceivedCallback) item;

    // Exactly one spacer stays visible: messageSpace with text, moneyStatusSpace without.
    if (sendReceivedItem.getMessage().hasText()) {
      moneyStatusSpace.setVisibility(View.GONE);
      messageSpace.setVisibility(View.VISIBLE);
      messageTextView.setVisibility(View.VISIBLE);
      messageTextView.setText(sendReceivedItem.getMessage().text);
    } else {
      messageTextView.setVisibility(View.GONE);
      messageSpace.setVisibility(View.GONE);
      moneyStatusSpace.setVisibility(View.VISIBLE);
    }

    // The sender name is the only format argument of money_sent_from.
    transferContentTextView.setText(
      context.getResources().getString(R.string.money_sent_from, sendReceivedItem.getSenderName()));
    transferAmountTextView.setText(sendReceivedItem.getAmountText());

    messageTextView.setOnLongClickListener(
      SendReceivedLongClickListener.create(this, sendReceivedItem));
  }

  @Override
  boolean showsMoneyActions() {
    return false;
  }

  boolean onMessageLongClick(SendReceivedCallback item, View view) {
    if (listener != null) {
      // Uses action code 8. With a null listener the long press is not consumed, because the
      // method returns false.
      listener.onMessageAction(8, item.getMessage());
      return true;
    }
    return false;
  }

  @Override
  boolean isSentMessage() {
    return false;
  }
}
