/*
 * Looks up the two text views of a sent "money accepted" chat item and assigns them to the
 * ChatViewHolderMoneyAcceptedSent target. Unbind nulls both fields and then the target, so a
 * second call throws.
 */
package com.dorsarex.tappmarket.chat.views;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ChatViewHolderMoneyAcceptedSentBinding<T extends ChatViewHolderMoneyAcceptedSent>
        implements Unbinder
{
    protected T target;

    public ChatViewHolderMoneyAcceptedSentBinding(T target, Finder finder,
                                                  Object source)
    {
        this.target = target;

        // The ids here are the sent variants, which differ from those of the received binding, so
        // each layout must carry its own pair.
        target.acceptedTextView = finder.findRequiredViewAsType(
                source, R.id.chat_money_accepted_sent_textview,
                "field 'acceptedTextView'", TextView.class);
        target.amountTextView = finder.findRequiredViewAsType(
                source, R.id.chat_money_accepted_sent_amount_textview,
                "field 'amountTextView'", TextView.class);
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        // A null target marks a binding that is already cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.acceptedTextView = null;
        target.amountTextView = null;
        this.target = null;
    }
}
