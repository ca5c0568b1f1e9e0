/*
 * Wires and clears the five child views of a NetworkMemberView. The constructor finds each view by
 * id in source and stores it on the target, while unbind nulls the same five fields and then its
 * own target, so a second unbind throws.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NetworkMemberViewBinding<T extends NetworkMemberView> implements Unbinder {
    protected T target;

    public NetworkMemberViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.viewRoot = finder.findRequiredView(source, R.id.root, "field 'viewRoot'");
        target.startChatLayout = finder.findRequiredView(source, R.id.layout_start_chat, "field 'startChatLayout'");
        // The view under this id must be a CircleImageView, the circular image widget from the
        // de.hdodenhof library; any other class fails the required-type lookup.
        target.memberImageView = finder.findRequiredViewAsType(source, R.id.member_imageview, "field 'memberImageView'", CircleImageView.class);
        target.memberNameTextView = finder.findRequiredViewAsType(source, R.id.member_name_textview, "field 'memberNameTextView'", TextView.class);
        target.memberBalanceTextView = finder.findRequiredViewAsType(source, R.id.member_balance_textview, "field 'memberBalanceTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared in the same set as assigned above. Keep the two lists in step when adding a
        // view.
        target.viewRoot = null;
        target.startChatLayout = null;
        target.memberImageView = null;
        target.memberNameTextView = null;
        target.memberBalanceTextView = null;

        this.target = null;
    }
}
