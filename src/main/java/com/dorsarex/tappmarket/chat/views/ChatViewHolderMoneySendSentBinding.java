/*
 * Extends the transfer base binding for a sent money send with the content and amount texts and
 * two spacer views. Construction calls the base binding first, and unbind calls the base unbind
 * before nulling these four fields.
 */
package com.dorsarex.tappmarket.chat.views;

import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.TappTextView;

public class ChatViewHolderMoneySendSentBinding<T extends ChatViewHolderMoneySendSent>
        extends ChatViewHolderTransferBaseBinding<T>
{
    public ChatViewHolderMoneySendSentBinding(T target, Finder finder, Object source)
    {
        // The base binding runs before the four lookups below.
        super(target, finder, source);
        target.transferContentTextView = finder.findRequiredViewAsType(source, R.id.chat_money_transfer_content, "field 'transferContentTextView'", TappTextView.class);
        target.transferAmountTextView = finder.findRequiredViewAsType(source, R.id.chat_money_transfer_amount, "field 'transferAmountTextView'", TappTextView.class);
        // Both spacer ids must be present in the sent-send layout, or the lookup fails.
        target.messageSpace = finder.findRequiredView(source, R.id.message_space, "field 'messageSpace'");
        target.moneyStatusSpace = finder.findRequiredView(source, R.id.money_status_space_when_no_message, "field 'moneyStatusSpace'");
    }

    @Override
    public void unbind()
    {
        // target is saved before super.unbind(), so the local reference remains usable for the
        // cleanup below.
        T target = this.target;

        super.unbind();

        // This runs only if the base unbind completed without throwing.
        target.transferContentTextView = null;
        target.transferAmountTextView = null;
        target.messageSpace = null;
        target.moneyStatusSpace = null;
    }
}
