/*
 * Shows one network member's profile, balance, location and phone number, and offers chat,
 * send-money and request-money actions. The member arrives either whole in the intent, or as
 * network and member ids that the presenter loads. The presenter is attached in onResume and
 * detached in onPause, and it reports back through the InvitationCallbacks methods. A progress
 * dialog covers chat and member loading and is dismissed by whichever result or error callback
 * arrives.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.squareup.picasso.Picasso;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.chat.ChatActivity;
import com.dorsarex.tappmarket.chat.store.ChatThread;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.fragments.dialogs.ErrorDialogFragment;
import com.dorsarex.tappmarket.fragments.dialogs.ProgressDialogFragment;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.networkinvitation.models.Member;
import com.dorsarex.tappmarket.networkinvitation.transfer.NetworkTransferActivity;
import com.dorsarex.tappmarket.ui.BaseChildActivity;
import com.dorsarex.tappmarket.util.MarketUrls;
import com.dorsarex.tappmarket.util.StringUtils;
import com.dorsarex.tappmarket.views.AppBarStateListener;

import java.io.IOException;
import java.util.Arrays;

public class NetworkMemberActivity extends BaseChildActivity implements ProgressDialogFragment.ProgressCancelListener, InvitationCallbacks {

    /**
     * Set by the NetworkMemberComponent in injectComponent; onResume and onPause assume it is
     * already present.
     */
    InvitationPresenter presenter;

    @BindView(R.id.network_member_phone_number) TextView networkMemberPhoneNumber;
    @BindView(R.id.network_member_balance) TextView networkMemberBalance;
    @BindView(R.id.network_member_location) TextView networkMemberLocation;
    @BindView(R.id.network_member_name) TextView memberNameTextView;
    @BindView(R.id.viewAnimator) ViewAnimator viewAnimator;
    @BindView(R.id.button_request_money) Button buttonRequestMoney;
    @BindView(R.id.button_send_money) Button buttonSendMoney;
    @BindView(R.id.appbar) AppBarLayout appBarLayout;
    @BindView(R.id.network_background_image) ImageView networkBackgroundImage;
    @BindView(R.id.pictureView) ImageView pictureView;
    @BindView(R.id.mainView) View mainView;
    @BindView(R.id.progressView) View progressView;
    @BindView(R.id.button_start_chat) LinearLayout buttonStartChat;

    TappMarketService service;

    /**
     * member comes from the intent and is never replaced. loadedMember is filled only by
     * showMember, and bindCurrentMember prefers member over it.
     */
    private Member member;
    private Member loadedMember;
    /**
     * Both ids default to 0 when the intent lacks them, which is the case when the activity is
     * started with a whole member.
     */
    private long memberId;
    private long networkId;

    /**
     * Starts the activity with ids only; onResume then asks the presenter to load the member.
     */
    public static void startWithIds(Context context, long networkId, long memberId) {
        Intent intent = new Intent(context, NetworkMemberActivity.class);
        intent.putExtra("NETWORK_ID", networkId);
        intent.putExtra("MEMBER_ID", memberId);
        context.startActivity(intent);
    }

    /**
     * Passes the member as a Serializable extra; onCreate casts it back with getSerializableExtra.
     */
    public static void startWithMember(Context context, Member member) {
        Intent intent = new Intent(context, NetworkMemberActivity.class);
        intent.putExtra("MEMBER", member);
        context.startActivity(intent);
    }

    @Override
    protected boolean isSearchEnabled() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_network_member;
    }

    @Override
    protected void injectComponent() {
        super.injectComponent();

        // Builds a per-activity component from the application component and injects this
        // activity, which supplies the presenter.
        NetworkMemberComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.networkinvitation.NetworkMemberActivity");
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        getToolbar().setTitle(null);
        // The chat button is wired here because it does not depend on the member. The send and
        // request buttons need a member and are wired in bindMember.
        buttonStartChat.setOnClickListener(NetworkMemberActivityClickListener.create(this));

        member = (Member) getIntent().getSerializableExtra("MEMBER");
        memberId = getIntent().getLongExtra("MEMBER_ID", 0);
        networkId = getIntent().getLongExtra("NETWORK_ID", 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Detaching on every pause pairs with the attach in onResume, so callbacks reach the
        // activity only while it is resumed.
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.networkinvitation.NetworkMemberActivity");
        super.onResume();
        presenter.attachView(this);
        // The background is keyed by a member id, taken from the intent member when there is one
        // and from the MEMBER_ID extra otherwise.
        presenter.loadNetworkBackground(member == null ? memberId : member.memberId);
        // An intent member is bound at once. Otherwise the member is loaded again on every resume,
        // and binding happens later in showMember.
        if (member != null) {
            bindCurrentMember();
        } else {
            presenter.loadMember(networkId, memberId);
        }
    }

    /**
     * Fills every member field and wires the two money buttons with this member. It may run
     * several times, once for each resume or load result.
     */
    private void bindMember(final Member member) {
        Picasso.with(this).load(MarketUrls.getProfilePictureUrl(member.memberId, member.profilePictureId)).into(pictureView);
        memberNameTextView.setText(member.name);
        networkMemberBalance.setText(member.getBalance().formattedBalance());
        networkMemberLocation.setText(formatLocation(member));
        networkMemberPhoneNumber.setText(member.phoneNumber);
        buttonSendMoney.setOnClickListener(MemberActionClickListener.create(this, member));
        buttonRequestMoney.setOnClickListener(MemberOptionClickListener.create(this, member));
        // Tests the field this.member, not the parameter, so the balance is hidden when the member
        // came through the intent and shown when it was loaded by id.
        networkMemberBalance.setVisibility(this.member != null ? View.GONE : View.VISIBLE);
        // A new offset listener is added on each bind. When it reports state 1 the toolbar shows
        // the member's name, and any other state clears the title.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, int state) {
                switch (state) {
                    case 1:
                        getToolbar().setTitle(member.name);
                        break;
                    default:
                        getToolbar().setTitle(null);
                }
            }
        });
    }

    /**
     * Prefers the free-text location, then the three region parts joined with ", " (for example
     * regions A, B and C give "A, B, C"), and falls back to the unknown-location string.
     */
    private String formatLocation(Member member) {
        String formattedLocation;
        if (member.location != null) {
            formattedLocation = member.location;
        } else if (member.region != null) {
            formattedLocation = StringUtils.joinWithSeparator(", ", Arrays.asList(member.region.region1, member.region.region2, member.region.region3));
        } else {
            formattedLocation = getResources().getString(R.string.fragment_network_member_location_unknown);
        }
        return formattedLocation;
    }

    /**
     * An ApiException gives its resolved message directly. An IOException is first wrapped through
     * ApiException.fromIOException so that it gets the same message resolution. Anything else
     * shows the generic error string.
     */
    private void handleError(Throwable error) {
        if (error instanceof ApiException) {
            ErrorDialogFragment.newInstance(ErrorMessageResolver.getMessage(getResources(), (ApiException) error)).show(getSupportFragmentManager());
        } else if (error instanceof IOException) {
            ErrorDialogFragment.newInstance(ErrorMessageResolver.getMessage(getResources(), ApiException.fromIOException((IOException) error)))
                    .show(getSupportFragmentManager());
        } else {
            ErrorDialogFragment.newInstance(getString(R.string.generic_error_wtf)).show(getSupportFragmentManager());
        }
    }

    /**
     * Callers reach this only after one of the two members is set: onResume calls it only when
     * member is non-null, and showMember assigns loadedMember first.
     */
    private void bindCurrentMember() {
        if (member != null) {
            bindMember(member);
        } else {
            bindMember(loadedMember);
        }
    }

    /**
     * Uses the same id choice as the background load in onResume; the chat opens in
     * showChatMessage.
     */
    void onStartChatClicked(View view) {
        presenter.loadChat(member == null ? memberId : member.memberId);
    }

    @Override
    public void showChatMessage(ChatThread chatThread) {
        // Closes the dialog opened by showChatLoading before opening the chat thread by its key.
        ProgressDialogFragment.dismissProgressDialog(getSupportFragmentManager());
        startActivity(ChatActivity.newIntent(this, chatThread.key));
    }

    @Override
    public void showMember(Member member) {
        ProgressDialogFragment.dismissProgressDialog(getSupportFragmentManager());
        // Keeps the loaded member so that bindCurrentMember can use it when no intent member
        // exists.
        this.loadedMember = member;
        bindCurrentMember();
    }

    void onSendMoneyClicked(Member member, View view) {
        // Uses the member's own network and member ids, not the activity's id fields.
        NetworkTransferActivity.startSendMoney(this, member.networkId, member.memberId);
    }

    @Override
    public void showNetworkBackground(String resource) {
        Picasso.with(this).load(resource).noFade().fit().centerCrop().into(networkBackgroundImage);
    }

    @Override
    public void showError(Throwable error) {
        // showError and showFailure behave alike: both close any progress dialog and then show an
        // error dialog.
        ProgressDialogFragment.dismissProgressDialog(getSupportFragmentManager());
        handleError(error);
    }

    void onRequestMoneyClicked(Member member, View view) {
        NetworkTransferActivity.startRequestMoney(this, member.networkId, member.memberId);
    }

    @Override
    public void showFailure(Throwable error) {
        ProgressDialogFragment.dismissProgressDialog(getSupportFragmentManager());
        handleError(error);
    }

    @Override
    public void showMemberLoading() {
        ProgressDialogFragment.showProgressDialog(getSupportFragmentManager(), true);
    }

    /**
     * Cancelling the progress dialog leaves the screen, since it has no useful state without the
     * member.
     */
    @Override
    public void onProgressCancelled() {
        finish();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.networkinvitation.NetworkMemberActivity");
        super.onStart();
    }

    @Override
    public void showChatLoading() {
        ProgressDialogFragment.showProgressDialog(getSupportFragmentManager(), true);
    }
}
