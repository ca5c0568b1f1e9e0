/*
 * Fills a chat row for an accepted money request, built from the you_accepted_money_request_from
 * string and an AcceptMoneyRequestSentItem. The constructor binds the annotated views through
 * ButterKnife, so they are set before the adapter's first bind call.
 */
package com.dorsarex.tappmarket.chat.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;

/**
 * View holder for displaying a sent money transfer acceptance message.
 */
class ChatViewHolderMoneyAcceptedSent extends ChatViewHolder {

  @BindView(R.id.chat_money_accepted_sent_textview) TextView acceptedTextView;
  @BindView(R.id.chat_money_accepted_sent_amount_textview) TextView amountTextView;

  ChatViewHolderMoneyAcceptedSent(Context context, View itemView) {
    super(context, itemView);
    ButterKnife.bind(this, itemView);
  }

  /**
   * Expects an AcceptMoneyRequestSentItem; any other ChatItem throws ClassCastException here.
   */
  @Override
  void bind(ChatItem item, int position) {
    AcceptMoneyRequestSentItem acceptedItem = (AcceptMoneyRequestSentItem) item;
    // The member name fills the only format argument of the accepted-request string.
    acceptedTextView.setText(context.getResources().getString(R.string.you_accepted_money_request_from, acceptedItem.getMemberName()));
    amountTextView.setText(acceptedItem.getTransferId());
  }
}
