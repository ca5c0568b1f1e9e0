/*
 * Renders a money request sent from this side. The row holds optional message text, a fixed
 * content line and the amount. Once the request is answered, it also shows an accepted or rejected
 * status that names getSenderName(). There are no action buttons, so the only interaction is a
 * long press on the message, which goes to the single listener. The status depends only on the
 * attachment value read in bind.
 */
package com.dorsarex.tappmarket.chat.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.TappTextView;

/**
 * View holder for displaying a sent request.  This request has an amount.
 */
class ChatViewHolderMoneyRequestSent extends ChatViewHolderTransferBase {

  @BindView(R.id.message_space) View messageSpace;
  @BindView(R.id.money_status_space_when_no_message) View moneyStatusSpace;
  @BindView(R.id.message_textview) TextView messageBodyView;
  @BindView(R.id.chat_money_transfer_amount) TappTextView transferAmountTextView;
  @BindView(R.id.chat_money_transfer_content) TappTextView transferContentTextView;
  @BindView(R.id.chat_transfer_accepted_status_layout) View acceptedStatusLayout;
  @BindView(R.id.chat_transfer_rejected_status_layout) View rejectedStatusLayout;
  @BindView(R.id.chat_transfer_accepted_status_textview) TextView acceptedStatusTextView;
  @BindView(R.id.chat_transfer_rejected_status_textview) TextView rejectedStatusTextView;

  private ChatAdapter.ChatMessageActionListener listener;

  ChatViewHolderMoneyRequestSent(Context context, View itemView, ChatAdapter.ChatMessageActionListener listener) {
    super(context, itemView);
    this.listener = listener;
  }

  @Override
  void bind(ChatItem item, int position) {
    final RequestSentCallback requestItem = (RequestSentCallback) item;

    // One spacer is always visible: messageSpace with text, moneyStatusSpace without.
    if (requestItem.getMessage().hasText()) {
      messageSpace.setVisibility(View.VISIBLE);
      moneyStatusSpace.setVisibility(View.GONE);
      messageTextView.setVisibility(View.VISIBLE);
      messageTextView.setText(requestItem.getMessage().text);
    } else {
      messageTextView.setVisibility(View.GONE);
      messageSpace.setVisibility(View.GONE);
      moneyStatusSpace.setVisibility(View.VISIBLE);
    }

    // A fixed string resource with no format arguments. The received variant inserts the sender
    // name here instead.
    transferContentTextView.setText(R.string.money_requested_from_you);
    transferAmountTextView.setText(requestItem.getAmountText());

    messageTextView.setOnLongClickListener(RequestSentLongClickListener.create(this, requestItem));

    // Pending hides both status layouts, because this layout has no action row to show. Values
    // other than the three cases leave the layouts as the previous bind left them.
    switch (requestItem.getMessage().attachment) {
      case "pending":
        acceptedStatusLayout.setVisibility(View.GONE);
        rejectedStatusLayout.setVisibility(View.GONE);
        break;
      case "accepted":
        acceptedStatusLayout.setVisibility(View.VISIBLE);
        rejectedStatusLayout.setVisibility(View.GONE);
        // The sender name is the format argument of both status strings.
        acceptedStatusTextView.setText(context.getResources().getString(R.string.accepted_by, requestItem.getSenderName()));
        break;
      case "rejected":
        acceptedStatusLayout.setVisibility(View.GONE);
        rejectedStatusLayout.setVisibility(View.VISIBLE);
        rejectedStatusTextView.setText(context.getResources().getString(R.string.rejected_by, requestItem.getSenderName()));
        break;
    }
  }

  @Override
  boolean showsMoneyActions() {
    return false;
  }

  boolean onMessageLongClick(RequestSentCallback item, View view) {
    if (listener != null) {
      // Passes action code 5 with the message. With no listener it returns false, leaving the long
      // press unhandled.
      listener.onMessageAction(5, item.getMessage());
      return true;
    }
    return false;
  }

  @Override
  boolean isSentMessage() {
    return true;
  }
}
