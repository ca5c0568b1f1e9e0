/*
 * Shows one network member as a row with name, formatted balance, avatar and an optional chat
 * icon. Each constructor inflates network_member_view into this layout and binds its child views,
 * so the fields are ready as soon as construction ends. setMember fills the row and can be called
 * again when the row is reused for another member. Clicks on the row go to an inner root view, and
 * the chat icon is shown only while it has a listener.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.networkinvitation.models.MemberListItem;
import com.dorsarex.tappmarket.util.MarketUrls;

import de.hdodenhof.circleimageview.CircleImageView;

public class NetworkMemberView extends LinearLayout {
    @BindView(R.id.member_imageview) CircleImageView memberImageView;
    @BindView(R.id.member_name_textview) TextView memberNameTextView;
    @BindView(R.id.member_balance_textview) TextView memberBalanceTextView;
    @BindView(R.id.layout_start_chat) View startChatLayout;
    /**
     * Clickable root inside the inflated layout; setOnClickListener forwards to it.
     */
    @BindView(R.id.root) View viewRoot;

    public NetworkMemberView(Context context) {
        super(context);
        initViews();
    }

    public NetworkMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NetworkMemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.network_member_view, this);
        // Binding runs after inflation, because the bound views exist only once the layout has
        // been added to this view.
        ButterKnife.bind(this);
    }

    /**
     * With no picture id any pending load is cancelled and the image view is cleared, so a
     * recycled row does not keep an earlier member's avatar.
     */
    private void loadImage(MemberListItem member) {
        if (member.profilePictureId != null) {
            Picasso.with(getContext())
                    .load(MarketUrls.getProfilePictureUrl(member.userId, member.profilePictureId))
                    .noFade()
                    .into(memberImageView);
        } else {
            Picasso.with(getContext()).cancelRequest(memberImageView);
            memberImageView.setImageDrawable(null);
        }
    }

    private void bindBalance(MemberListItem member) {
        // The text comes from the member's Balance in its formatted form.
        memberBalanceTextView.setText(member.getBalance().formattedBalance());
    }

    private void bindName(MemberListItem member) {
        memberNameTextView.setText(member.name);
    }

    /**
     * Name and balance are overwritten on each call, and loadImage also covers the case with no
     * picture, so no field keeps a value from the previous member.
     */
    public void setMember(MemberListItem member) {
        bindName(member);
        bindBalance(member);
        loadImage(member);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // The listener goes to the inner root instead of this layout itself, so taps on the root
        // area reach it.
        viewRoot.setOnClickListener(listener);
    }

    public void setOnStartChatIconClickListener(OnClickListener listener) {
        // A null listener hides the chat icon and clears its listener; any other listener shows
        // it.
        startChatLayout.setVisibility(listener == null ? GONE : VISIBLE);
        startChatLayout.setOnClickListener(listener);
    }
}
