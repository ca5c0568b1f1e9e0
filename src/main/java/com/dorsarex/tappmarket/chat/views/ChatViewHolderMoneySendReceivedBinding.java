/*
 * Extends the transfer base binding for a received money send with the content and amount texts
 * and two spacer views. Construction calls the base binding first, and unbind calls the base
 * unbind before nulling these four fields.
 */
package com.dorsarex.tappmarket.chat.views;

import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.TappTextView;

public class ChatViewHolderMoneySendReceivedBinding<T extends ChatViewHolderMoneySendReceived>
        extends ChatViewHolderTransferBaseBinding<T>
{
    public ChatViewHolderMoneySendReceivedBinding(T target, Finder finder, Object source)
    {
        // The base class bindings are established before the subclass lookups.
        super(target, finder, source);
        target.transferContentTextView = finder.findRequiredViewAsType(source, R.id.chat_money_transfer_content, "field 'transferContentTextView'", TappTextView.class);
        target.transferAmountTextView = finder.findRequiredViewAsType(source, R.id.chat_money_transfer_amount, "field 'transferAmountTextView'", TappTextView.class);
        // Both spacer ids are required, and a layout without them fails here.
        target.moneyStatusSpace = finder.findRequiredView(source, R.id.money_status_space_when_no_message, "field 'moneyStatusSpace'");
        target.messageSpace = finder.findRequiredView(source, R.id.message_space, "field 'messageSpace'");
    }

    @Override
    public void unbind()
    {
        // target is saved before super.unbind(), so the local still points at the holder for the
        // cleanup below.
        T target = this.target;

        super.unbind();

        // This runs only if the base unbind completed without throwing.
        target.transferContentTextView = null;
        target.transferAmountTextView = null;
        target.moneyStatusSpace = null;
        target.messageSpace = null;
    }
}
