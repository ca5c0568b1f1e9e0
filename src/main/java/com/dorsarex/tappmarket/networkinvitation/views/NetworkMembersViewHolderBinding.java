/*
 * Binds the five views of one NetworkMembersAdapter.ViewHolder row by id within source, and clears
 * them again in unbind, which throws if it is called a second time.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

/**
 * T is bounded by the adapter's nested ViewHolder, and this class writes that holder's fields
 * directly, so they must be reachable from this package.
 */
public class NetworkMembersViewHolderBinding<T extends NetworkMembersAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public NetworkMembersViewHolderBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.root = finder.findRequiredView(source, R.id.root, "field 'root'");
        // Here memberImageView only needs to be an ImageView, so a CircleImageView, which extends
        // ImageView, under the same id still passes the check.
        target.memberImageView = finder.findRequiredViewAsType(source, R.id.member_imageview, "field 'memberImageView'", ImageView.class);
        target.memberNameTextView = finder.findRequiredViewAsType(source, R.id.member_name_textview, "field 'memberNameTextView'", TextView.class);
        target.memberBalanceTextView = finder.findRequiredViewAsType(source, R.id.member_balance_textview, "field 'memberBalanceTextView'", TextView.class);
        target.startChatLayout = finder.findRequiredView(source, R.id.layout_start_chat, "field 'startChatLayout'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        // These are the same five fields as in the constructor; a view added there needs clearing
        // here too.
        target.root = null;
        target.memberImageView = null;
        target.memberNameTextView = null;
        target.memberBalanceTextView = null;
        target.startChatLayout = null;

        this.target = null;
    }
}
