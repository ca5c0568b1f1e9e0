/*
 * Base holder for money-transfer chat items, shared through two abstract questions answered by
 * subclasses. Its constructor binds the annotated views from itemView, then shows or hides the
 * action container from showsMoneyActions(). It then gives the message text a chat bubble
 * background whose colours depend on isSentMessage(). Both abstract methods are called during
 * construction, before any subclass constructor body has run.
 */
package com.dorsarex.tappmarket.chat.views;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.ViewUtils;

abstract class ChatViewHolderTransferBase extends ChatViewHolder {
    @BindView(R.id.chat_action_transfer_reject)
    AppCompatButton chatActionTransferReject;
    @BindView(R.id.chat_action_transfer_confirm)
    AppCompatButton chatActionTransferConfirm;
    @BindView(R.id.message_textview)
    TextView messageTextView;
    @BindView(R.id.chat_money_request_actions_container)
    View moneyTransferActionsContainer;
    @BindView(R.id.chat_money_transfer_amount)
    TextView amount;

    ChatViewHolderTransferBase(Context context, View itemView) {
        super(context, itemView);
        // Binding must come before the next two steps, because both use fields that ButterKnife
        // assigns here.
        ButterKnife.bind(this, itemView);
        // Subclasses answer before their own constructor body runs, so their showsMoneyActions and
        // isSentMessage must not rely on subclass instance fields.
        moneyTransferActionsContainer.setVisibility(showsMoneyActions() ? View.VISIBLE : View.GONE);

        styleMessageBubble();
    }

    /**
     * A sent message gets the sent colour pair and the final argument 1; a received message gets
     * the received pair and 0.
     */
    private void styleMessageBubble() {
        if (isSentMessage()) {
            ViewUtils.setBackgroundCompat(messageTextView,
                    new ChatBubbleDrawable(itemView.getContext(), R.color.chat_bubble_sent, R.color.chat_bubble_sent_selected, 1)
            );
        } else {
            ViewUtils.setBackgroundCompat(messageTextView,
                    new ChatBubbleDrawable(itemView.getContext(), R.color.chat_bubble_received, R.color.chat_bubble_received_selected, 0)
            );
        }
    }

    /**
     * Chooses between VISIBLE and GONE for the action container; with false, the container takes
     * no layout space.
     */
    abstract boolean showsMoneyActions();

    abstract boolean isSentMessage();
}
