/*
 * Card that shows a short list of network members plus a see-all button, with the member rows
 * rebuilt as one NetworkMemberView child per member on each call to setNetworkMembers. The button
 * is shown only when the total member count exceeds the number of members passed in, and
 * onSeeAllClicked opens NetworkMembersActivity for the network with that total. Member taps and
 * chat-icon taps are forwarded, with the network id, to the optional OnNetworkMemberClickListener
 * and are dropped if none is set.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.networkinvitation.models.MemberListItem;

import java.util.List;

public class NetworkMembersCardView extends CardView {

    @BindView(R.id.network_members_holder)
    LinearLayout membersHolderLayout;

    @BindView(R.id.see_all_members_button)
    Button seeAllMembersButton;

    /**
     * Set through setOnMemberClickListener; while it is null, member and chat taps are ignored.
     */
    OnNetworkMemberClickListener memberClickListener;

    public NetworkMembersCardView(Context context) {
        super(context);
        initView();
    }

    public NetworkMembersCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NetworkMembersCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates the card layout into this view and then binds the fields; every constructor
        // runs this so the fields are set whichever constructor is used.
        inflate(getContext(), R.layout.view_network_members_cardview, this);
        ButterKnife.bind(this);
    }

    private void showMembers(final long networkId, List<MemberListItem> members) {
        // Old rows are removed first so repeated calls replace the list rather than append to it.
        membersHolderLayout.removeAllViews();
        for (final MemberListItem member : members) {
            final NetworkMemberView memberView = new NetworkMemberView(getContext());
            memberView.setMember(member);
            memberView.setOnClickListener(CardMemberClickListener.create(this, networkId, member));
            memberView.setOnStartChatIconClickListener(MemberDetailsClickListener.create(this, networkId, member));

            membersHolderLayout.addView(memberView);
        }
    }

    private void setupSeeAllButton(final long networkId, List<MemberListItem> members, final int totalMembers) {
        // The listener is set even when the button ends up hidden and carries the total for the
        // full list.
        seeAllMembersButton.setOnClickListener(MemberPositionClickListener.create(this, networkId, totalMembers));
        // Example: 10 members in total with 3 passed in shows the button, while 3 of 3 hides it.
        if (totalMembers > members.size()) {
            seeAllMembersButton.setVisibility(View.VISIBLE);
        } else {
            seeAllMembersButton.setVisibility(View.GONE);
        }
    }

    void onSeeAllClicked(long networkId, int totalMembers, View v) {
        NetworkMembersActivity.start(getContext(), networkId, totalMembers);
    }

    void onMemberClicked(long networkId, MemberListItem member, View v) {
        if (memberClickListener != null) {
            memberClickListener.onMemberClick(networkId, member.userId);
        }
    }

    void onStartChatClicked(long networkId, MemberListItem member, View v) {
        if (memberClickListener != null) {
             memberClickListener.onStartChatClick(networkId, member.userId);
        }
    }

    public void setNetworkMembers(final long networkId, List<MemberListItem> members, final int totalMembers) {
        setupSeeAllButton(networkId, members, totalMembers);
        showMembers(networkId, members);
    }

    public void setOnMemberClickListener(OnNetworkMemberClickListener listener) {
        this.memberClickListener = listener;
    }
}
