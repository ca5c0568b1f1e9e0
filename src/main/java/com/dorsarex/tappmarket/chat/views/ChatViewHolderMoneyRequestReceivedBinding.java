/*
 * Extends the transfer base binding for a received money request, adding the content and amount
 * texts, the action container, the accepted and rejected status layouts with their texts, and two
 * spacer views. Construction runs the base binding first and then assigns these extra fields.
 * Unbind runs the base unbind and afterwards nulls the extra fields through a reference captured
 * beforehand.
 */
package com.dorsarex.tappmarket.chat.views;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.views.TappTextView;

public class ChatViewHolderMoneyRequestReceivedBinding<T extends ChatViewHolderMoneyRequestReceived>
        extends ChatViewHolderTransferBaseBinding<T>
{
    public ChatViewHolderMoneyRequestReceivedBinding(T target, Finder finder, Object source)
    {
        // The base binding runs first, so its lookups and listeners are in place before the fields
        // of this subclass are assigned.
        super(target, finder, source);

        target.transferContentTextView = finder.findRequiredViewAsType(source, R.id.chat_money_transfer_content, "field 'transferContentTextView'", TappTextView.class);
        target.transferAmountTextView = finder.findRequiredViewAsType(source, R.id.chat_money_transfer_amount, "field 'transferAmountTextView'", TappTextView.class);
        // This is the same layout id that ChatViewHolderTransferBase binds as
        // moneyTransferActionsContainer, so two holder fields can point at one view.
        target.actionView = finder.findRequiredView(source, R.id.chat_money_request_actions_container, "field 'actionView'");
        target.acceptedStatusLayout = finder.findRequiredView(source, R.id.chat_transfer_accepted_status_layout, "field 'acceptedStatusLayout'");
        target.acceptedStatusTextView = finder.findRequiredViewAsType(source, R.id.chat_transfer_accepted_status_textview, "field 'acceptedStatusTextView'", TextView.class);
        target.rejectedStatusTextView = finder.findRequiredViewAsType(source, R.id.chat_transfer_rejected_status_textview, "field 'rejectedStatusTextView'", TextView.class);
        target.rejectedStatusLayout = finder.findRequiredView(source, R.id.chat_transfer_rejected_status_layout, "field 'rejectedStatusLayout'");
        // messageSpace and moneyStatusSpace are separate spacer views, and both must exist in the
        // layout.
        target.messageSpace = finder.findRequiredView(source, R.id.message_space, "field 'messageSpace'");
        target.moneyStatusSpace = finder.findRequiredView(source, R.id.money_status_space_when_no_message, "field 'moneyStatusSpace'");
    }

    @Override
    public void unbind()
    {
        // target is captured before super.unbind(), so the fields below are cleared through this
        // local copy rather than the base field.
        T target = this.target;

        super.unbind();

        // These nulls run only if super.unbind() returns normally.
        target.transferContentTextView = null;
        target.transferAmountTextView = null;
        target.actionView = null;
        target.acceptedStatusLayout = null;
        target.acceptedStatusTextView = null;
        target.rejectedStatusTextView = null;
        target.rejectedStatusLayout = null;
        target.messageSpace = null;
        target.moneyStatusSpace = null;
    }
}
