/*
 * Presents four sign-in choices and forwards each button click to the host activity when it
 * implements Listener. The host is captured in onAttach, and ButterKnife routes the four button
 * ids to onClick once onCreateView has bound the layout.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;

public class SignInVariantsFragment extends BaseFragment {
	private Listener listener;

	public static SignInVariantsFragment newInstance() {
		return new SignInVariantsFragment();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A host that is not a Listener leaves listener null, so every click is ignored.
		if (activity instanceof Listener) {
			listener = (Listener) activity;
		}
	}

	@OnClick({R.id.button_sign_in, R.id.button_continue_with_facebook, R.id.button_continue_with_google, R.id.button_register})
	public void onClick(View view) {
		if (listener == null) {
			return;
		}
		// Each listed button id maps to one Listener method; the default branch covers any other
		// id.
		switch (view.getId()) {
			case R.id.button_sign_in:
				listener.signIn();
				break;
			case R.id.button_register:
				listener.register();
				break;
			case R.id.button_continue_with_facebook:
				listener.continueWithFacebook();
				break;
			case R.id.button_continue_with_google:
				listener.continueWithGoogle();
				break;
			default:
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_sign_in_variants, container, false);
		bindViews(this, view);
		return view;
	}

	/**
	 * Implemented by the host activity; each method starts one sign-in path.
	 */
	public interface Listener {
		void signIn();

		void register();

		void continueWithFacebook();

		void continueWithGoogle();
	}
}
