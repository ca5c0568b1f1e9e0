/*
 * Assigns the single rejected-status text view of a sent money item to its holder, and nulls it
 * again on unbind; a repeated unbind throws.
 */
package com.dorsarex.tappmarket.chat.views;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ChatViewHolderMoneyRejectedSentBinding<T extends ChatViewHolderMoneyRejectedSent>
        implements Unbinder {
    protected T target;

    public ChatViewHolderMoneyRejectedSentBinding(T target, Finder finder, Object source) {
        this.target = target;

        // This fails unless the source contains chat_money_rejected_sent_textview as a TextView.
        target.rejectedTextView = finder.findRequiredViewAsType(source, R.id.chat_money_rejected_sent_textview, "field 'rejectedTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target acts as the bound flag here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rejectedTextView = null;

        this.target = null;
    }
}
