/*
 * Hosts the join, create and edit network screens in one container. The intent's "MODE" extra
 * picks the first fragment: JoinNetworkFragment by default, or the edit form when started through
 * startEditMode. createNetwork pushes a create form on top. On every back stack change and on
 * resume, updateActionState picks the title and whether the bottom action shows the save/create
 * button or the stub view. The button submits the form, and progress reports from the form open or
 * close a progress dialog. On creation the current user's network background image is loaded, and
 * failures are ignored.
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
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.squareup.picasso.Picasso;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.fragments.dialogs.ProgressDialogFragment;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.networkinvitation.models.NetworkImageResource;
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity;
import com.dorsarex.tappmarket.ui.BooleanPairCallback;
import com.dorsarex.tappmarket.ui.StringCallback;
import com.dorsarex.tappmarket.util.AppBarOffsetHelper;
import com.dorsarex.tappmarket.util.ImageUtils;
import com.dorsarex.tappmarket.util.MarketUrls;
import com.dorsarex.tappmarket.util.ScreenUtils;
import com.dorsarex.tappmarket.util.SnackbarHelper;

import java.util.Collections;
import java.util.List;

import rx.Observable;

public class CreateEditJoinNetworkActivity extends BaseTopLevelActivity implements ProgressDialogFragment.ProgressCancelListener, CreateEditCallbacks, CreateNetworkListener, StringCallback, BooleanPairCallback {
	/**
	 * Mode values stored under the "MODE" extra; they are only compared with each other.
	 */
	private static final int EDIT_MODE = 83;
	private static final int JOIN_MODE_BASIC = 298;
	@BindView(R.id.network_background_image) ImageView networkBackgroundImage;
	@BindView(R.id.appbar) AppBarLayout appbar;
	@BindView(R.id.toolbar_scrim) View toolbarScrim;
	@BindView(R.id.network_action_button) Button networkActionButton;
	@BindView(R.id.view_stub) View viewStub;
	@BindView(R.id.view_animator) ViewAnimator viewAnimator;
	TappMarketService service;

	/**
	 * true sets up the base action bar as on the join screen; false shows a back arrow as on the
	 * create and edit forms.
	 */
	private void setTitleAndMode(int titleId, boolean activeConcept) {
		getToolbar().setTitle(titleId);
		if (activeConcept) {
			setupActionBar();
		} else {
			showBackArrow();
		}

	}

	public static void start(Context context) {
		context.startActivity(new Intent(context, CreateEditJoinNetworkActivity.class));
	}

	private void showFragment(Fragment fragment) {
		// Every fragment, including the first, is pushed with a null name, so a back stack count
		// of one means only the initial fragment is left.
		getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out).replace(R.id.fragment_container, fragment).addToBackStack((String) null).commit();
	}

	public static void startEditMode(Context context) {
		Intent intent = new Intent(context, CreateEditJoinNetworkActivity.class);
		intent.putExtra("MODE", EDIT_MODE);
		context.startActivity(intent);
	}

	/**
	 * Without the extra the mode is JOIN_MODE_BASIC, so the plain start method opens the join
	 * flow.
	 */
	private int getMode() {
		return getIntent().getIntExtra("MODE", JOIN_MODE_BASIC);
	}

	private boolean isJoinFragmentShown() {
		return getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof JoinNetworkFragment;
	}

	@Override
	public void enableActionButton() {
		networkActionButton.setEnabled(true);
	}

	private void navigateBack() {
		if (isDrawerOpen()) {
			openDrawer();
		} else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
			getSupportFragmentManager().popBackStack();
		} else {
			finish();
		}
	}

	/**
	 * A shown join fragment takes priority over the mode. For example, in basic mode tapping
	 * create shows the create form, so the button reads "create"; going back shows the join
	 * fragment, and the animator switches to the stub.
	 */
	final void updateActionState() {
		if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof JoinNetworkFragment) {
			viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(viewStub));
			setTitleAndMode(R.string.join_network, true);
		} else if (getMode() == EDIT_MODE) {
			networkActionButton.setText(R.string.common_save);
			viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(networkActionButton));
			setTitleAndMode(R.string.activity_edit_network_name, false);
		} else if (getMode() == JOIN_MODE_BASIC) {
			networkActionButton.setText(R.string.action_create);
			viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(networkActionButton));
			setTitleAndMode(R.string.activity_create_network_name, false);
		}
	}

	/**
	 * Builds the URL from the base URL, the screen density name and the image name, as the
	 * invitation screen does for its background.
	 */
	String getBackgroundUrl(NetworkImageResource image) {
		return MarketUrls.joinPath(image.baseUrl, ImageUtils.getDensityName(this), image.backgroundImageName);
	}

	@Override
	public void disableActionButton() {
		networkActionButton.setEnabled(false);
	}

	/**
	 * A null current user gives an empty observable, so neither the URL mapping nor the image load
	 * runs.
	 */
	Observable<NetworkImageResource> loadBackground(User user) {
		return user == null ? Observable.empty() : service.loadNetworkBackground(user.userId);
	}

	@Override
	protected void injectComponent() {
		super.injectComponent();
		RetainedComponentFragment.getComponent(this, NetworkInvitationInjector.class).injectJoinNetworkActivity(this);
	}

	@Override
	public void showErrorMessage(String message) {
		SnackbarHelper.showSnackbar(this, message, null, 0, null);
	}

	/**
	 * Clicks are ignored unless the container holds a CreateEditNetworkFragment.
	 */
	void onActionClick(View view) {
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		if (fragment instanceof CreateEditNetworkFragment) {
			((CreateEditNetworkFragment) fragment).submit();
		}
	}

	@Override
	public void onStateChanged(boolean isLoading, boolean errorOccurred) {
		// The dialog follows isLoading only; it is shown while the form is busy and dismissed
		// otherwise.
		if (isLoading) {
			ProgressDialogFragment.showProgressDialog(getSupportFragmentManager(), true);
		} else {
			ProgressDialogFragment.dismissProgressDialog(getSupportFragmentManager());
		}
	}

	@Override
	public void onBackPressed() {
		navigateBack();
	}

	static void onBackgroundLoadError(Throwable error) {
		// The background image is optional, so loading errors are ignored
	}

	void loadBackgroundImage(String backgroundUrl) {
		Picasso.with(this).load(backgroundUrl).noFade().fit().centerCrop().into(networkBackgroundImage);
	}

	@Override
	public void onProgressCancelled() {
		// Cancelling the progress dialog behaves like pressing back.
		navigateBack();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.networkinvitation.CreateEditJoinNetworkActivity");
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		setToggleIconRes(R.id.joinNetworkItem);
		getSupportFragmentManager().addOnBackStackChangedListener(this::updateActionState);
		AppBarOffsetHelper.attachCollapseListenerWithFlag(this.appbar, toolbarScrim, true);
		// The background image is optional, so loading errors are ignored
		Observable.just(getAppComponent().getUserRepository().getCurrentUser()).flatMap(this::loadBackground).map(this::getBackgroundUrl).compose(lifecycleTransformer()).subscribe(this::loadBackgroundImage, error -> { });
		// Slide animations apply when updateActionState switches between the action button and the
		// stub.
		viewAnimator.setInAnimation(this, R.anim.slide_in_up);
		viewAnimator.setOutAnimation(this, R.anim.slide_out_down);
		// Only on a fresh start; after a restore the fragment manager brings back the existing
		// back stack.
		if (savedInstanceState == null) {
			// Any mode other than basic, which start never sets and startEditMode sets to
			// EDIT_MODE, opens the edit form.
			showFragment(getMode() == JOIN_MODE_BASIC ? new JoinNetworkFragment() : CreateEditNetworkFragment.newEditFragment());
		}
		networkActionButton.setOnClickListener(this::onActionClick);
		// The app bar starts expanded only when ScreenUtils reports a width above 800; otherwise
		// it starts collapsed.
		boolean expanded = ScreenUtils.getScreenWidth(this) > 800;
		appbar.setExpanded(expanded);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_create_network;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean processed;
		if (item.getItemId() == android.R.id.home) {
			// Up calls closeDrawer when the drawer is closed and the join fragment is shown; in
			// every other case it follows the back rules of navigateBack.
			if (!isDrawerOpen() && isJoinFragmentShown()) {
				closeDrawer();
			} else {
				navigateBack();
			}
			processed = true;
		} else {
			processed = super.onOptionsItemSelected(item);
		}
		return processed;
	}

	@Override
	protected void onResume() {
		AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.networkinvitation.CreateEditJoinNetworkActivity");
		super.onResume();
		// The back stack listener fires only on changes, so the title and button are also set here
		// for the state present on resume.
		updateActionState();
	}

	@Override
	protected void onStart() {
		AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.networkinvitation.CreateEditJoinNetworkActivity");
		super.onStart();
	}

	@Override
	protected boolean isSearchEnabled() {
		return false;
	}

	@Override
	public void createNetwork() {
		// Pushes a create form on top of the join fragment, so back returns to the join screen.
		showFragment(CreateEditNetworkFragment.newCreateFragment());
	}

	@Override
	public List<Object> getFragmentList() {
		// The component list holds one create/edit network component built on the app component.
		return Collections.singletonList(DaggerCreateEditNetworkComponent.builder().applicationComponent(getAppComponent()).build());
	}
}
