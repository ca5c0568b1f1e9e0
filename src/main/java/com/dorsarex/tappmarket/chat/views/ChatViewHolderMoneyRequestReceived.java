/*
 * Renders an incoming money request row and sends its user actions to the adapter's listeners.
 * bind shows or hides the optional message text and fills the sender line and amount. It then
 * attaches click and long-click listeners built from this holder and the bound item. Last, it uses
 * the message's attachment value to choose between the action row and a status layout. Either
 * listener may be null, and the matching callbacks then do nothing.
 */
package com.dorsarex.tappmarket.chat.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.TappTextView;

/**
 * View holder for displaying a received request.  This request has an amount, and an accept/reject action
 */
class ChatViewHolderMoneyRequestReceived extends ChatViewHolderTransferBase {

  @BindView(R.id.message_space) View messageSpace;
  @BindView(R.id.money_status_space_when_no_message) View moneyStatusSpace;
  @BindView(R.id.chat_money_transfer_amount) TappTextView transferAmountTextView;
  @BindView(R.id.chat_money_transfer_content) TappTextView transferContentTextView;
  @BindView(R.id.chat_transfer_accepted_status_layout) View acceptedStatusLayout;
  @BindView(R.id.chat_transfer_rejected_status_layout) View rejectedStatusLayout;
  @BindView(R.id.chat_money_request_actions_container) View actionView;
  @BindView(R.id.chat_transfer_accepted_status_textview) TextView acceptedStatusTextView;
  @BindView(R.id.chat_transfer_rejected_status_textview) TextView rejectedStatusTextView;
  /**
   * Receives accept and reject requests. When it is null, onAcceptClicked and onRejectClicked do
   * nothing.
   */
  private ChatAdapter.RequestActionListener actionListener;
  /**
   * Receives the long-press action. When it is null, onMessageLongClick returns false.
   */
  private ChatAdapter.ChatMessageActionListener messageListener;

  ChatViewHolderMoneyRequestReceived(Context context, View itemView,
                                     ChatAdapter.RequestActionListener actionListener,
                                     ChatAdapter.ChatMessageActionListener messageListener) {
    super(context, itemView);
    this.messageListener = messageListener;
    this.actionListener = actionListener;
  }

  @Override
  void bind(ChatItem item, int position) {
    final RequestReceivedCallback requestItem = (RequestReceivedCallback) item;

    // Exactly one spacer is visible in each branch: messageSpace when there is text,
    // moneyStatusSpace when there is none.
    if (requestItem.getMessage().hasText()) {
      messageTextView.setVisibility(View.VISIBLE);
      messageSpace.setVisibility(View.VISIBLE);
      moneyStatusSpace.setVisibility(View.GONE);
      messageTextView.setText(requestItem.getMessage().text);
    } else {
      messageTextView.setVisibility(View.GONE);
      messageSpace.setVisibility(View.GONE);
      moneyStatusSpace.setVisibility(View.VISIBLE);
    }

    transferContentTextView.setText(context.getResources().getString(R.string.money_requested_from, requestItem.getSenderName()));
    transferAmountTextView.setText(requestItem.getAmountText());

    // The listeners are rebuilt on every bind, so a recycled holder acts on the item it shows now
    // and not on the one it showed before.
    messageTextView.setOnLongClickListener(RequestReceivedLongClickListener.create(this, requestItem));
    chatActionTransferConfirm.setOnClickListener(RequestReceivedPrimaryClickListener.create(this, requestItem));
    chatActionTransferReject.setOnClickListener(RequestReceivedSecondaryClickListener.create(this, requestItem));

    // Pending shows the accept and reject actions. Accepted or rejected hides them and shows one
    // status layout. Any other value matches no case and leaves these views as the previous bind
    // set them.
    switch (requestItem.getMessage().attachment) {
      case "pending":
        actionView.setVisibility(View.VISIBLE);
        acceptedStatusLayout.setVisibility(View.GONE);
        rejectedStatusLayout.setVisibility(View.GONE);
        break;
      case "accepted":
        actionView.setVisibility(View.GONE);
        acceptedStatusLayout.setVisibility(View.VISIBLE);
        rejectedStatusLayout.setVisibility(View.GONE);
        acceptedStatusTextView.setText(context.getResources().getString(R.string.accepted_by_you));
        break;
      case "rejected":
        actionView.setVisibility(View.GONE);
        acceptedStatusLayout.setVisibility(View.GONE);
        rejectedStatusLayout.setVisibility(View.VISIBLE);
        rejectedStatusTextView.setText(context.getResources().getString(R.string.rejected_by_you));
        break;
    }
  }

  void onAcceptClicked(RequestReceivedCallback item, View view) {
    if (actionListener != null) {
      actionListener.acceptRequest(item.getMessage());
    }
  }

  /**
   * Of the holders shown, only this one reports true. It is also the only one that wires confirm
   * and reject buttons.
   */
  @Override
  boolean showsMoneyActions() {
    return true;
  }

  void onRejectClicked(RequestReceivedCallback item, View view) {
    if (actionListener != null) {
      actionListener.rejectRequest(item.getMessage());
    }
  }

  @Override
  boolean isSentMessage() {
    return false;
  }

  boolean onMessageLongClick(RequestReceivedCallback item, View view) {
    if (messageListener != null) {
      // Passes action code 6 with the message. Returning true marks the long click as handled.
      messageListener.onMessageAction(6, item.getMessage());
      return true;
    }
    return false;
  }
}
