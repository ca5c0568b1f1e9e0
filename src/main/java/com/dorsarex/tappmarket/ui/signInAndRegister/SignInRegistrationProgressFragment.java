/*
 * Shows a progress screen with one description line whose text comes from a string resource id
 * given at creation. newInstance stores the id in the arguments, onCreateView inflates and binds
 * the layout, and onViewCreated chooses the text.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;

public class SignInRegistrationProgressFragment extends BaseFragment {
	private static final String ARG_DESCRIPTION = "DESCRIPTION";
	@BindView(R.id.progress_description)
	TextView progressDescriptionTextView;

	/**
	 * descriptionRes must be a string resource id, since onViewCreated passes it to setText.
	 */
	public static SignInRegistrationProgressFragment newInstance(int descriptionRes) {
		Bundle args = new Bundle();
		args.putInt(ARG_DESCRIPTION, descriptionRes);
		SignInRegistrationProgressFragment signInProgressFragment = new SignInRegistrationProgressFragment();
		signInProgressFragment.setArguments(args);
		return signInProgressFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_sign_in_progress, container, false);
		bindViews(this, v);
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Order of precedence: arguments override saved state, which overrides the signing-in
		// default. Example: after newInstance(R.string.registering), the registering text shows,
		// and still shows after recreation, because the arguments are present.
		int descriptiononRes = R.string.signing_in;
		if (savedInstanceState != null) {
			descriptiononRes = savedInstanceState.getInt(ARG_DESCRIPTION);
		}
		if (getArguments() != null) {
			descriptiononRes = getArguments().getInt(ARG_DESCRIPTION);
		}
		progressDescriptionTextView.setText(descriptiononRes);
	}
}
