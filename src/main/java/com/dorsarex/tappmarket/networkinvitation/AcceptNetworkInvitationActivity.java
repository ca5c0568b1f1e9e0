/*
 * Shows one network invitation, looked up by the id passed to start, and walks the user from its
 * details to joining. The presenter is attached and asked to load the invitation in onResume and
 * detached in onPause; the view callbacks it calls swap the ViewAnimator between a spinner and the
 * fragment container, or leave for the home or network screens. The first fragment is
 * AcceptNetworkInvitationFragment with the invitation details, pushed as "first". For users who
 * are not yet agents, NetworkInvitationStepperFragment is pushed on top as "second". A back stack
 * listener keeps the join button and network picture in step with whichever fragment is showing.
 * The invitation field set by showInvitation is later read by showInvitationAccepted for the
 * welcome text.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.squareup.picasso.Picasso;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.networkinvitation.models.NetworkInvitation;
import com.dorsarex.tappmarket.networkinvitation.views.NetworkActivity;
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity;
import com.dorsarex.tappmarket.ui.becomeAgent.BecomeAgentActivity;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.signInAndRegister.SignInRegisterActivity;
import com.dorsarex.tappmarket.util.AppBarOffsetHelper;
import com.dorsarex.tappmarket.util.ImageUtils;
import com.dorsarex.tappmarket.util.MarketUrls;
import com.dorsarex.tappmarket.util.SnackbarHelper;

import java.util.Collections;
import java.util.List;

public final class AcceptNetworkInvitationActivity extends BaseTopLevelActivity implements View.OnClickListener, NetworkInvitationStepperFragment.Listener, AcceptNetworkInvitationView {
	// Join button states
	private static final int BUTTON_REFRESHING = 0;
	/**
	 * BUTTON_* values are the first argument of applyJoinState; any other value leaves the button
	 * untouched.
	 */
	private static final int BUTTON_VISIBLE = 1;
	private static final int BUTTON_HIDDEN = 2;
	// Network picture states
	private static final int IMAGE_VISIBLE = 1;
	/**
	 * IMAGE_* values are the second argument of applyJoinState and only toggle
	 * networkImageContainer's visibility.
	 */
	private static final int IMAGE_INVISIBLE = 2;

	/**
	 * Gets its view through setView in onResume and onActivityResult and loses it in onPause, so
	 * the callbacks below only run while the activity is attached.
	 */
	NetworkInvitationPresenter presenter;
	@BindView(R.id.progress_bar) ProgressBar progressBar;
	@BindView(R.id.content_view_animator) ViewAnimator viewAnimator;
	@BindView(R.id.pictureView) ImageView networkPictureView;
	@BindView(R.id.fragment_container) View fragmentContainer;
	@BindView(R.id.network_background_image) ImageView networkBackgroundImage;
	@BindView(R.id.appbar) AppBarLayout appbar;
	@BindView(R.id.toolbar_scrim) View toolbarScrim;
	/**
	 * Null until showInvitation first runs; showInvitationAccepted checks for that before reading
	 * the name.
	 */
	private NetworkInvitation invitation;
	@BindView(R.id.button_accept) Button buttonJoin;
	@BindView(R.id.join_button_container) View joinButtonContainer;
	@BindView(R.id.progress_bar_small) View progressBarSmall;
	@BindView(R.id.network_invitation_picture) View networkImageContainer;

	/**
	 * Reads the extra under the same key that start writes; returns null if the activity was
	 * launched some other way.
	 */
	private String getInvitationId() {
		return getIntent().getStringExtra("invitationalId");
	}

	private void openNetworkAndFinish() {
		NetworkActivity.start(this);
		finish();
	}

	/**
	 * Shared exit for an invitation that cannot be used: a short toast, then the home screen, and
	 * this activity finishes.
	 */
	private void showInvitationUnavailable() {
		Toast.makeText(this, R.string.fragment_accept_network_invitation_invitation_used_or_does_not_exist, Toast.LENGTH_SHORT).show();
		HomeActivity.Companion.start(this);
		finish();
	}

	/**
	 * Returns null both when the container is empty and when it holds the details fragment, so
	 * null means the user has not reached the stepper.
	 */
	private NetworkInvitationStepperFragment findStepperFragment() {
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		return fragment instanceof NetworkInvitationStepperFragment ? (NetworkInvitationStepperFragment) fragment : null;
	}

	/**
	 * The two switches are independent, so a call can change the button and the picture together.
	 * For example (BUTTON_HIDDEN, IMAGE_INVISIBLE) removes the button container from layout but
	 * keeps the picture's space. REFRESHING drops the click listener and text, so taps during a
	 * status check cannot call checkUserStatus again.
	 */
	private void applyJoinState(int buttonState, int backgroundState) {
		switch (buttonState) {
			case BUTTON_REFRESHING:
				buttonJoin.setOnClickListener(null);
				buttonJoin.setText(null);
				progressBarSmall.setVisibility(View.VISIBLE);
				joinButtonContainer.setVisibility(View.VISIBLE);
				break;
			case BUTTON_VISIBLE:
				buttonJoin.setOnClickListener(this);
				buttonJoin.setText(R.string.join);
				progressBarSmall.setVisibility(View.INVISIBLE);
				joinButtonContainer.setVisibility(View.VISIBLE);
				break;
			case BUTTON_HIDDEN:
				joinButtonContainer.setVisibility(View.GONE);
				break;
			default:
				break;
		}
		switch (backgroundState) {
			case IMAGE_VISIBLE:
				networkImageContainer.setVisibility(View.VISIBLE);
				break;
			case IMAGE_INVISIBLE:
				networkImageContainer.setVisibility(View.INVISIBLE);
				break;
			default:
				break;
		}
	}

	/**
	 * The id goes in the "invitationalId" extra that getInvitationId reads back.
	 */
	public static void start(Context context, String invitationId) {
		Intent intent = new Intent(context, AcceptNetworkInvitationActivity.class);
		intent.putExtra("invitationalId", invitationId);
		context.startActivity(intent);
	}

	/**
	 * An existing stepper only gets the new user, so repeated calls never stack a second copy.
	 * Otherwise it replaces the details fragment with fades and is pushed as "second", so back
	 * returns to the details.
	 */
	private void showStepperFragment(User user) {
		NetworkInvitationStepperFragment fragment = findStepperFragment();
		if (fragment != null) {
			fragment.setUser(user);
		} else {
			getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out).replace(R.id.fragment_container, NetworkInvitationStepperFragment.newInstance(user)).addToBackStack("second").commit();
		}
	}

	/**
	 * ApiException errors get a resolved message; any other throwable shows the generic error
	 * string.
	 */
	private void showError(Throwable error) {
		String message = error instanceof ApiException ? ErrorMessageResolver.getMessage(getResources(), (ApiException) error) : getString(R.string.generic_error_wtf);
		SnackbarHelper.showSnackbar(this, message, null, 0, null);
	}

	/**
	 * Runs on every back stack change as well as in onCreate, so popping from the stepper back to
	 * the details brings the join button and picture back.
	 */
	final void refreshStepperState() {
		if (findStepperFragment() != null) {
			applyJoinState(BUTTON_HIDDEN, IMAGE_INVISIBLE);
		} else {
			applyJoinState(BUTTON_VISIBLE, IMAGE_VISIBLE);
		}
	}

	@Override
	public void showNotAgent(User user) {
		// The else branch hides the button at once, because the fragment commit runs later and the
		// back stack listener would only hide it then.
		viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(fragmentContainer));
		NetworkInvitationStepperFragment fragment = findStepperFragment();
		if (fragment != null) {
			fragment.setUser(user);
		} else {
			showStepperFragment(user);
			applyJoinState(BUTTON_HIDDEN, IMAGE_INVISIBLE);
		}
	}

	@Override
	protected void onUserSignedIn(User user, int errorCode) {
		super.onUserSignedIn(user, errorCode);
		// A sign-in or sign-out changes who is joining, so the user's state is asked for again.
		presenter.loadCurrentUserState();
	}

	@Override
	public void showInvitation(NetworkInvitation invitation) {
		this.invitation = invitation;
		viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(fragmentContainer));
		// The background loads only when the invitation carries an image resource; its URL joins
		// the base URL, the screen density name and the image name.
		if (invitation.networkImageResource != null) {
			String backgroundUrl = MarketUrls.joinPath(invitation.networkImageResource.baseUrl, ImageUtils.getDensityName(this), invitation.networkImageResource.backgroundImageName);
			Picasso.with(this).load(backgroundUrl).noFade().fit().centerCrop().into(networkBackgroundImage);
		}
		String pictureUrl = MarketUrls.getNetworkPictureUrl(invitation.networkId, invitation.pictureId);
		Picasso.with(this).load(pictureUrl).fit().centerCrop().into(networkPictureView);
		// Skipped while any fragment is in the container, so reloading the invitation on resume
		// never replaces the step the user is on.
		if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, AcceptNetworkInvitationFragment.newInstance(invitation)).addToBackStack("first").commit();
		}
	}

	@Override
	public void showInvitationLoadError(Throwable error) {
		// On a load failure the spinner stays showing and the error appears in a snackbar.
		viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(progressBar));
		showError(error);
	}

	@Override
	protected void onUserSignedOut(User user, int errorCode) {
		super.onUserSignedOut(user, errorCode);
		presenter.loadCurrentUserState();
	}

	@Override
	public void showUserStatusError(Throwable error) {
		// A failed status check restores the join button so the user can tap it again.
		applyJoinState(BUTTON_VISIBLE, IMAGE_VISIBLE);
		showError(error);
	}

	@Override
	public void showAcceptError(Throwable error) {
		viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(fragmentContainer));
		showError(error);
	}

	@Override
	public void signInOrRegister() {
		SignInRegisterActivity.start(this);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_accept_network_invitation;
	}

	@Override
	public void joinNetwork() {
		BecomeAgentActivity.start(this, true, true);
	}

	@Override
	public void showAcceptingProgress() {
		viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(progressBar));
	}

	@Override
	protected void injectComponent() {
		super.injectComponent();
		RetainedComponentFragment.getComponent(this, AcceptActivityCallback.class).bindActivity(this);
	}

	@Override
	public void showCountryMismatch() {
		// Both showCountryMismatch and showInvitationNotFound treat the invitation as unavailable and leave to
		// the home screen.
		showInvitationUnavailable();
	}

	@Override
	public void showInvitationNotFound() {
		showInvitationUnavailable();
	}

	@Override
	public void showCheckingUserStatus() {
		applyJoinState(BUTTON_REFRESHING, IMAGE_VISIBLE);
	}

	@Override
	public void showAgentInvitationAccepted() {
		Toast.makeText(this, R.string.joined_network_message, Toast.LENGTH_SHORT).show();
		openNetworkAndFinish();
	}

	@Override
	public void showAlreadyInNetwork() {
		viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(fragmentContainer));
		Toast.makeText(this, R.string.fragment_accept_network_invitation_already_member, Toast.LENGTH_SHORT).show();
		openNetworkAndFinish();
	}

	@Override
	public void showInvitationLoading() {
		viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(progressBar));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// onActivityResult runs before onResume, while the presenter is still detached from
		// onPause, so the view is set again before the presenter is used here.
		presenter.setView(this);
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 301) {
			// Only results for request code 301 reload the user state; other results go no further
			// than the base class.
			presenter.loadCurrentUserState();
		}
	}

	@Override
	public void onBackPressed() {
		// The details fragment is itself on the back stack, so popping the last entry would leave
		// an empty container; with one entry left the activity finishes instead.
		if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
			getSupportFragmentManager().popBackStack();
		} else {
			finish();
		}

	}

	@Override
	public void onClick(View view) {
		// Only the join button is registered with this listener, so any click starts the user
		// status check.
		presenter.checkUserStatus();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.networkinvitation.AcceptNetworkInvitationActivity");
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		showBackArrow();
		getToolbar().setTitle(null);
		getSupportFragmentManager().addOnBackStackChangedListener(this::refreshStepperState);
		if (savedInstanceState == null) {
			applyJoinState(BUTTON_VISIBLE, IMAGE_VISIBLE);
		}
		// After a restore the container may already hold the stepper, so the state is derived
		// again from the fragment that is actually present.
		refreshStepperState();
		AppBarOffsetHelper.attachCollapseListenerWithFlag(appbar, toolbarScrim, true);
		buttonJoin.setOnClickListener(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean processed;
		if (item.getItemId() == android.R.id.home) {
			// Up opens the home screen; this activity does not finish here.
			HomeActivity.Companion.start(this);
			processed = true;
		} else {
			processed = super.onOptionsItemSelected(item);
		}
		return processed;
	}

	@Override
	protected void onPause() {
		super.onPause();
		presenter.detach();
	}

	@Override
	protected void onResume() {
		AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.networkinvitation.AcceptNetworkInvitationActivity");
		super.onResume();
		presenter.setView(this);
		presenter.loadInvitation();
	}

	@Override
	protected void onStart() {
		AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.networkinvitation.AcceptNetworkInvitationActivity");
		super.onStart();
	}

	@Override
	public void showInvitationAccepted() {
		viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(fragmentContainer));
		NetworkInvitationStepperFragment fragment = findStepperFragment();
		if (fragment != null) {
			// Passes null as the name when no invitation has been loaded yet.
			fragment.showWelcome(invitation == null ? null : invitation.name);
		}
	}

	@Override
	protected boolean isSearchEnabled() {
		return false;
	}

	@Override
	public List<Object> getFragmentList() {
		String invitationId = getInvitationId();
		// The invitation id reaches the presenter through NetworkInvitationPresenterFactory; the
		// built component is returned as a one-element list.
		return Collections.singletonList(DaggerNetworkInvitationComponent.builder().appComponent(getAppComponent()).module(new NetworkInvitationPresenterFactory(invitationId)).build());
	}
}
