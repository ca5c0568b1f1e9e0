/*
 * Extends the transfer base binding for a sent money request, adding the message text, two
 * spacers, the content and amount texts, and the accepted and rejected status layouts with their
 * texts. The base binding is constructed first. Unbind delegates to the base binding and then
 * nulls the added fields through a reference saved in advance.
 */
package com.dorsarex.tappmarket.chat.views;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.TappTextView;

public class ChatViewHolderMoneyRequestSentBinding<T extends ChatViewHolderMoneyRequestSent>
        extends ChatViewHolderTransferBaseBinding<T>
{
    public ChatViewHolderMoneyRequestSentBinding(T target, Finder finder, Object source)
    {
        // The base binding runs first; the lookups below only add fields of this subclass.
        super(target, finder, source);

        // message_textview is also the id that ChatViewHolderTransferBase binds as
        // messageTextView, so both fields may refer to the same TextView.
        target.messageBodyView = finder.findRequiredViewAsType(source, R.id.message_textview, "field 'messageBodyView'", TextView.class);
        target.messageSpace = finder.findRequiredView(source, R.id.message_space, "field 'messageSpace'");
        target.moneyStatusSpace = finder.findRequiredView(source, R.id.money_status_space_when_no_message, "field 'moneyStatusSpace'");
        target.transferContentTextView = finder.findRequiredViewAsType(source, R.id.chat_money_transfer_content, "field 'transferContentTextView'", TappTextView.class);
        target.transferAmountTextView = finder.findRequiredViewAsType(source, R.id.chat_money_transfer_amount, "field 'transferAmountTextView'", TappTextView.class);
        // The accepted and rejected status layouts are bound with their text views, and the layout
        // must contain all four ids.
        target.acceptedStatusLayout = finder.findRequiredView(source, R.id.chat_transfer_accepted_status_layout, "field 'acceptedStatusLayout'");
        target.acceptedStatusTextView = finder.findRequiredViewAsType(source, R.id.chat_transfer_accepted_status_textview, "field 'acceptedStatusTextView'", TextView.class);
        target.rejectedStatusTextView = finder.findRequiredViewAsType(source, R.id.chat_transfer_rejected_status_textview, "field 'rejectedStatusTextView'", TextView.class);
        target.rejectedStatusLayout = finder.findRequiredView(source, R.id.chat_transfer_rejected_status_layout, "field 'rejectedStatusLayout'");
    }

    @Override
    public void unbind(){
        // This reference is saved before super.unbind(), so the subclass fields can still be
        // reached afterwards.
        T target = this.target;

        super.unbind();

        // This cleanup happens only when the base unbind does not throw.
        target.messageBodyView = null;
        target.messageSpace = null;
        target.moneyStatusSpace = null;
        target.transferContentTextView = null;
        target.transferAmountTextView = null;
        target.acceptedStatusLayout= null;
        target.acceptedStatusTextView= null;
        target.rejectedStatusTextView= null;
        target.rejectedStatusLayout= null;
    }
}
