/*
 * RecyclerView adapter that shows network members as rows with a photo, name and formatted
 * balance, and reports taps to an optional OnNetworkMemberClickListener along with the adapter's
 * network id. The adapter owns the member list: setMembers replaces its contents, addMembers
 * appends a page and clearMembers empties it, and each calls notifyDataSetChanged so the whole
 * list is redrawn. Listeners for the row and its chat area are built on each bind from this
 * adapter and the item, and onMemberClicked and onStartChatClicked drop the event when no listener
 * is set.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.networkinvitation.models.MemberListItem;
import com.dorsarex.tappmarket.util.MarketUrls;

import java.util.ArrayList;
import java.util.List;

class NetworkMembersAdapter extends RecyclerView.Adapter<NetworkMembersAdapter.ViewHolder> {

    private final Context context;
    private final long networkId;
    /**
     * setMembers and addMembers copy elements into this list rather than keeping the caller's
     * list, so later changes to the passed list are not seen.
     */
    private List<MemberListItem> members = new ArrayList<>();
    private OnNetworkMemberClickListener memberClickListener;

    NetworkMembersAdapter(Context context, long networkId) {
        this.context = context;
        this.networkId = networkId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.network_member_view, parent, false));
    }

    public void clearMembers() {
        members.clear();
        notifyDataSetChanged();
    }

    void onStartChatClicked(MemberListItem item, View v) {
        if (memberClickListener != null) {
            memberClickListener.onStartChatClick(networkId, item.userId);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount, that is, members.size().
        final MemberListItem item = members.get(position);
        holder.bind(context, item);
        // Listeners are set again on every bind because holders are recycled and would otherwise
        // still report the previous item.
        holder.root.setOnClickListener(MemberClickListener.create(this, item));
        holder.startChatLayout.setOnClickListener(MemberActionClickListener.create(this, item));
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    void setMemberClickListener(OnNetworkMemberClickListener memberClickListener) {
        this.memberClickListener = memberClickListener;
    }

    void onMemberClicked(MemberListItem item, View v) {
        if (memberClickListener != null) {
            memberClickListener.onMemberClick(networkId, item.userId);
        }
    }

    /**
     * Appends at the end without filtering duplicates, so loading the same page twice shows its
     * rows twice.
     */
    void addMembers(List<MemberListItem> members) {
        this.members.addAll(members);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the same list instance; an empty argument leaves the adapter empty.
     */
    void setMembers(List<MemberListItem> members) {
        this.members.clear();
        this.members.addAll(members);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.member_imageview)
        ImageView memberImageView;

        @BindView(R.id.member_name_textview)
        TextView memberNameTextView;

        @BindView(R.id.member_balance_textview)
        TextView memberBalanceTextView;

        @BindView(R.id.layout_start_chat)
        View startChatLayout;

        @BindView(R.id.root)
        View root;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The chat area is made visible for every row when its holder is created.
            startChatLayout.setVisibility(View.VISIBLE);
        }

        private void bindName(MemberListItem listItem) {
            memberNameTextView.setText(listItem.name);
        }

        private void loadProfileImage(Context context, MemberListItem listItem) {
            // The URL is built from the member's user id and picture id; Picasso loads it
            // asynchronously into this image view, and a later load for a reused holder takes over
            // the same target.
            String url = MarketUrls.getProfilePictureUrl(listItem.userId, listItem.profilePictureId);
            Picasso.with(context).load(url).into(memberImageView);
        }

        private void bindBalance(MemberListItem listItem) {
            // The text comes from the balance object's own formatting; no formatting is done here.
            final String formattedBalance = listItem.getBalance().formattedBalance();
            memberBalanceTextView.setText(formattedBalance);
        }

        void bind(Context context, MemberListItem listItem) {
            loadProfileImage(context, listItem);
            bindName(listItem);
            bindBalance(listItem);
        }
    }
}
