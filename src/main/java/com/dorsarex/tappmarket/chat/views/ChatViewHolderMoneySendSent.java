/*
 * Renders a money transfer sent from this side: optional message text, a fixed content line, and
 * the amount taken from an OutgoingMessageItem. Like the received transfer holder, it reports no
 * money actions and has no status layouts. Long presses on the message go to the listener.
 */
package com.dorsarex.tappmarket.chat.views;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.TappTextView;

/**
 * View holder for displaying a sent send money message.
 */
class ChatViewHolderMoneySendSent extends ChatViewHolderTransferBase {

  @BindView(R.id.message_space) View messageSpace;
  @BindView(R.id.money_status_space_when_no_message) View moneyStatusSpace;
  @BindView(R.id.chat_money_transfer_amount) TappTextView transferAmountTextView;
  @BindView(R.id.chat_money_transfer_content) TappTextView transferContentTextView;
  private ChatAdapter.ChatMessageActionListener listener;

  ChatViewHolderMoneySendSent(Context context, View itemView, ChatAdapter.ChatMessageActionListener listener) {
    super(context, itemView);
    this.listener = listener;
  }

  @Override
  void bind(ChatItem item, int position) {
    OutgoingMessageItem outgoingMessageItem = (OutgoingMessageItem) item;
    // The text branch shows messageSpace and the empty branch shows moneyStatusSpace, so one
    // spacer is always visible.
    if (outgoingMessageItem.getMessage().hasText()) {
      messageTextView.setVisibility(View.VISIBLE);
      messageTextView.setText(outgoingMessageItem.getMessage().text);
      messageSpace.setVisibility(View.VISIBLE);
      moneyStatusSpace.setVisibility(View.GONE);
    } else {
      messageTextView.setVisibility(View.GONE);
      messageSpace.setVisibility(View.GONE);
      moneyStatusSpace.setVisibility(View.VISIBLE);
    }

    // A fixed string with no format arguments, so no name is looked up for outgoing transfers.
    transferContentTextView.setText(R.string.money_sent_from_you);
    transferAmountTextView.setText(outgoingMessageItem.getAmountText());

    messageTextView.setOnLongClickListener(SendSentLongClickListener.create(this, outgoingMessageItem));
  }

  @Override
  boolean showsMoneyActions() {
    return false;
  }

  boolean onMessageLongClick(OutgoingMessageItem item, View view) {
    if (listener != null) {
      // Uses action code 7. Without a listener it returns false, so the event is left unhandled.
      listener.onMessageAction(7, item.getMessage());
      return true;
    }
    return false;
  }

  @Override
  boolean isSentMessage() {
    return true;
  }
}
