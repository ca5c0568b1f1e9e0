/*
 * Shows a notice that someone accepted the user's money request: a line of text with the sender's
 * name and the amount.
 */
package com.dorsarex.tappmarket.chat.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;

class ChatViewHolderMoneyAcceptedReceived extends ChatViewHolder {
    @BindView(R.id.chat_money_accepted_received_textview) TextView acceptedTextView;
    @BindView(R.id.chat_money_accepted_received_amount_textview) TextView amountTextView;

    ChatViewHolderMoneyAcceptedReceived(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    void bind(ChatItem item, int index) {
        MoneyAcceptedItem moneyAcceptedItem = (MoneyAcceptedItem)item;
        // The sender's name goes into the someone_accepted_your_money_request format string; the
        // amount text is shown as it comes from the item.
        acceptedTextView.setText(
                context.getResources().getString(R.string.someone_accepted_your_money_request, moneyAcceptedItem.getSenderName()));
        amountTextView.setText(moneyAcceptedItem.getAmountText());
    }
}
