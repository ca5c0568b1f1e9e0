/*
 * Looks up the two text views of a received "money accepted" chat item and assigns them to the
 * ChatViewHolderMoneyAcceptedReceived target. Unbind nulls both fields and then the target, so a
 * second call throws.
 */
package com.dorsarex.tappmarket.chat.views;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ChatViewHolderMoneyAcceptedReceivedBinding<T extends ChatViewHolderMoneyAcceptedReceived>
        implements Unbinder
{
    protected T target;

    public ChatViewHolderMoneyAcceptedReceivedBinding(T target, Finder finder,
                                                      Object source)
    {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the source or the view is not a
        // TextView, so the layout must contain both ids.
        target.acceptedTextView = finder.findRequiredViewAsType(
                source, R.id.chat_money_accepted_received_textview,
                "field 'acceptedTextView'", TextView.class);
        target.amountTextView = finder.findRequiredViewAsType(
                source, R.id.chat_money_accepted_received_amount_textview,
                "field 'amountTextView'", TextView.class);
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        // A null target means unbind has already run on this binding.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.acceptedTextView = null;
        target.amountTextView = null;
        this.target = null;
    }
}
