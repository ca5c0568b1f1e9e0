/*
 * Shows the details of one network invitation, which arrive as a serialized argument. newInstance
 * stores the invitation and onCreateView inflates and binds the layout. onViewCreated then fills
 * the name, description, location, owner and inviter views, hiding rows that have nothing to show.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.networkinvitation.models.NetworkInvitation;
import com.dorsarex.tappmarket.util.StringUtils;

public final class AcceptNetworkInvitationFragment extends BaseFragment {
	@BindView(R.id.network_name_textview) TextView networkNameTextView;
	@BindView(R.id.network_description_textview) TextView networkDescriptionTextView;
	@BindView(R.id.network_location_textview) TextView networkLocationTextView;
	@BindView(R.id.network_location_textview_title) View networkLocationTextViewTitle;
	@BindView(R.id.network_owner_textview) TextView ownerNameTextView;
	@BindView(R.id.network_invitee) TextView networkInvitee;

	/**
	 * Stored under the same key that onViewCreated reads, so the invitation survives the fragment
	 * being recreated from its arguments.
	 */
	public static AcceptNetworkInvitationFragment newInstance(NetworkInvitation invitation) {
		Bundle arguments = new Bundle();
		arguments.putSerializable("NETWORK_INVITATION", invitation);
		AcceptNetworkInvitationFragment result = new AcceptNetworkInvitationFragment();
		result.setArguments(arguments);
		return result;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_accept_network_invitation, container, false);
		bindViews(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// With no invitation under the key, every view keeps its layout defaults.
		NetworkInvitation networkInvitation = (NetworkInvitation) getArguments().getSerializable("NETWORK_INVITATION");
		if (networkInvitation != null) {
			networkNameTextView.setText(networkInvitation.name);
			networkDescriptionTextView.setText(networkInvitation.description);
			// A null location hides both the title and the value, so no empty "location" row
			// appears.
			if (networkInvitation.location != null) {
				networkLocationTextViewTitle.setVisibility(View.VISIBLE);
				networkLocationTextView.setText(networkInvitation.location);
			} else {
				networkLocationTextViewTitle.setVisibility(View.GONE);
				networkLocationTextView.setVisibility(View.GONE);
			}
			ownerNameTextView.setText(networkInvitation.ownerName);
			// A blank inviter name hides the whole line rather than formatting "invited you" with
			// an empty name.
			if (StringUtils.isBlank(networkInvitation.inviterName)) {
				networkInvitee.setVisibility(View.GONE);
			} else {
				networkInvitee.setText(getString(R.string.somebody_invited_you_to_join, networkInvitation.inviterName));
				networkInvitee.setVisibility(View.VISIBLE);
			}

		}
	}
}
