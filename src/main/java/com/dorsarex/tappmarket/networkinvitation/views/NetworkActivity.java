/*
 * Shows the user's network screen: network details, the upline member, the user's own phone and
 * balance, and a card of members, with loading, content and error states switched through
 * ViewAnimators. On each resume the activity registers itself with the injected presenter and asks
 * it to load the network and the balance, and the presenter answers through the NetworkView
 * methods. Members are requested only from showNetwork, so they load after the network has been
 * stored. The stored network is shared by these callbacks and the click handlers, and the handlers
 * that read it do nothing while it is null. On pause the presenter is detached.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.squareup.picasso.Picasso;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.chat.ChatActivity;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.fragments.dialogs.ProgressDialogFragment;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.networkinvitation.CreateEditJoinNetworkActivity;
import com.dorsarex.tappmarket.networkinvitation.NetworkMemberActivity;
import com.dorsarex.tappmarket.networkinvitation.NetworkViewsComponent;
import com.dorsarex.tappmarket.networkinvitation.models.LoadMembersResult;
import com.dorsarex.tappmarket.networkinvitation.models.Member;
import com.dorsarex.tappmarket.networkinvitation.models.Network;
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity;
import com.dorsarex.tappmarket.util.MarketUrls;
import com.dorsarex.tappmarket.util.StringUtils;
import com.dorsarex.tappmarket.views.AppBarStateListener;
import com.dorsarex.tappmarket.views.TappTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class NetworkActivity extends BaseTopLevelActivity implements NetworkView {
    @BindView(R.id.network_members_main_layout) View networkMembersMainLayout;
    /**
     * Drawable chosen by setMenuIcon from the app bar state; it starts as the plain menu icon.
     */
    private int menuIconRes = R.drawable.ic_menu_white_24dp;
    @Inject NetworkInvitationPresenter presenter;
    @BindView(R.id.network_background_image) ImageView networkBackgroundImage;
    @BindView(R.id.pictureView) ImageView networkPictureView;
    @BindView(R.id.network_name_textview) TappTextView networkNameTextView;
    @BindView(R.id.network_description_textview) TappTextView networkDescriptionTextView;
    @BindView(R.id.network_owner_textview) TappTextView networkOwnerTextView;
    @BindView(R.id.upline_cardview) CardView uplineCardView;
    @BindView(R.id.upline_cardview_content) View uplineCardViewContent;
    @BindView(R.id.upline_imageview) ImageView uplineImageView;
    @BindView(R.id.upline_name_textview) TextView uplineNameTextView;
    @BindView(R.id.upline_phone_textview) TextView uplinePhoneTextView;
    @BindView(R.id.layout_start_chat_upline) View uplineStartChat;
    @BindView(R.id.me_imageview) CircleImageView meImageView;
    @BindView(R.id.me_name_textview) TextView meNameTextView;
    @BindView(R.id.me_phone_textview) TextView mePhoneTextView;
    @BindView(R.id.me_balance_textview) TextView meBalanceTextView;
    @BindView(R.id.network_members_card_view) NetworkMembersCardView networkMembersCardView;
    @BindView(R.id.mainActionButton) FloatingActionButton fab;
    @BindView(R.id.appbar) AppBarLayout appBar;
    @BindView(R.id.network_search_view) View networkSearchView;
    @BindView(R.id.init_error_textview) TextView initErrorTextView;
    @BindView(R.id.network_search_textview) TextView networkSearchTextView;
    @BindView(R.id.network_details_view_animator) ViewAnimator networkDetailsViewAnimator;
    @BindView(R.id.network_members_view_animator) ViewAnimator networkMembersViewAnimator;
    @BindView(R.id.network_details_content_layout) View networkDetailsContentLayout;
    @BindView(R.id.network_details_progressbar) ProgressBar networkDetailsProgressbar;
    @BindView(R.id.network_members_progressbar) ProgressBar networkMembersProgressBar;
    @BindView(R.id.network_edit_button) AppCompatImageButton networkEditButton;
    @BindView(R.id.network_search_underline) View searchUnderLine;
    @BindView(R.id.main_view_animator) ViewAnimator mainViewAnimator;
    @BindView(R.id.main_content_layout) View mainContentLayout;
    @BindView(R.id.init_error_layout) View initErrorLayout;
    @BindView(R.id.init_error_try_again_button) Button tryAgainButton;
    @Inject ChatRepository chatManager2;
    /**
     * Last network passed to showNetwork; null until then, and read by bindMembers, onSearchClick
     * and onShareClick.
     */
    private Network network;
    private boolean useCircleMenuIcon = false;

    /**
     * Replaces the whole main area, details and members alike, with the error layout; callers set
     * initErrorTextView themselves.
     */
    private void showInitError() {
        mainViewAnimator.setDisplayedChild(mainViewAnimator.indexOfChild(initErrorLayout));
    }

    private void showMembersProgress() {
        networkMembersViewAnimator.setDisplayedChild(networkMembersViewAnimator.indexOfChild(networkMembersProgressBar));
    }

    private void showMembersContent() {
        networkMembersViewAnimator.setDisplayedChild(networkMembersViewAnimator.indexOfChild(networkMembersMainLayout));
    }
    /**
     * Only state 1 selects the plain menu icon, and every other state, 0 included, selects the
     * circle icon; for example state 2 sets ic_circle_menu_white and useCircleMenuIcon to true.
     */
    private void setMenuIcon(int offset){
        if (offset == 1){
            menuIconRes = R.drawable.ic_menu_white_24dp;
            useCircleMenuIcon = false;
        }else{
            menuIconRes = R.drawable.ic_circle_menu_white;
            useCircleMenuIcon = true;
        }
    }

    @Override
    protected void injectComponent() {
        super.injectComponent();
        // Builds a NetworkViewsComponent on the app component to fill the @Inject fields, the
        // presenter and the chat repository.
        NetworkViewsComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, NetworkActivity.class));
    }
    private void updateInviteButton(User user) {
        // Hidden unless a user is present and may invite members; setupFab hides the button first,
        // so it stays hidden until showUserBalance runs.
        fab.setVisibility(user != null && user.canInviteMembers ? View.VISIBLE : View.GONE);
    }
    private void bindMeDetails(User user, Balance balance) {
        mePhoneTextView.setText(user.phoneNumber);
        // The formatted balance is inserted into the balance_colon string resource.
        String balanceText = String.format(getResources().getString(R.string.balance_colon), balance.formattedBalance());
        meBalanceTextView.setText(balanceText);
        // With no picture id the image view is left as it was.
        if (user.profilePictureId != null) {
            Picasso.with(this)
                    .load(MarketUrls.getProfilePictureUrl(user.userId, user.profilePictureId))
                    .noFade()
                    .into(meImageView);
        }
        // Only network owners see the edit button, which opens CreateEditJoinNetworkActivity in
        // edit mode.
        if(user.networkOwner){
            networkEditButton.setVisibility(View.VISIBLE);
        }else {
            networkEditButton.setVisibility(View.GONE);
        }
    }
    private void bindMembers(LoadMembersResult result) {
        // A result with numResults 0 hides the whole card and sets no listener; otherwise the
        // members and the total count are passed along with the id of the stored network, which
        // showNetwork set before it requested members.
        if (result.numResults != 0) {
            networkMembersCardView.setVisibility(View.VISIBLE);
            networkMembersCardView.setNetworkMembers(network.networkId, result.members, result.numResults);
            networkMembersCardView.setOnMemberClickListener(new OnNetworkMemberClickListener() {
                @Override
                public void onMemberClick(long networkId, long memberId) {
                    NetworkMemberActivity.startWithIds(NetworkActivity.this, networkId, memberId);
                }

                @Override
                public void onStartChatClick(long networkId, long memberId) {
                    // Only the member id is used here; the network id is ignored.
                    presenter.startChat(memberId);
                }
            });
        } else {
            networkMembersCardView.setVisibility(View.GONE);
        }
    }
    private void bindUpline(Network network) {
        // The upline is the network's parent member; when there is none the card is hidden.
        Member upline = network.getParent();
        if (upline != null) {
            uplineCardView.setVisibility(View.VISIBLE);
            uplineNameTextView.setText(upline.name);
            uplinePhoneTextView.setText(upline.phoneNumber);
            if (upline.profilePictureId != null) {
                Picasso.with(this)
                        .load(MarketUrls.getProfilePictureUrl(upline.memberId, upline.profilePictureId))
                        .noFade()
                        .into(uplineImageView);
            }
            // Both listeners capture this upline, so binding another network replaces them with
            // ones for the new upline.
            uplineCardViewContent.setOnClickListener(v -> onUplineCardClick(upline, v));
            uplineStartChat.setOnClickListener(v -> onUplineChatClick(upline, v));
        } else {
            uplineCardView.setVisibility(View.GONE);
        }
    }
    private void bindNetwork(Network network) {
        networkNameTextView.setText(network.name);
        networkSearchTextView.setText(network.name);
        networkDescriptionTextView.setText(StringUtils.trimOrNull(network.getDescription()));
        networkOwnerTextView.setText(network.ownerName);
        // The background is scaled to fill the image view and cropped at the centre, without a
        // fade.
        Picasso.with(this)
                .load(network.getBackgroundImage(this))
                .noFade()
                .fit()
                .centerCrop()
                .into(networkBackgroundImage);

        bindUpline(network);
        if (network.pictureId != null) {
            Picasso.with(this)
                    .load(MarketUrls.getNetworkPictureUrl(network.networkId, network.pictureId))
                    .fit()
                    .into(networkPictureView);
        }
    }
    private void setupSearch(){
        networkSearchView.setOnClickListener(this::onSearchClick);
    }
    private void setupAppBar(){
        // State 0 shows the search bar with its underline, state 1 shows it without the underline,
        // and any other state hides both.
        appBar.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, int state) {
                switch (state) {
                    case 0:
                        networkSearchView.setVisibility(View.VISIBLE);
                        searchUnderLine.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        networkSearchView.setVisibility(View.VISIBLE);
                        searchUnderLine.setVisibility(View.GONE);
                        break;
                    default:
                        networkSearchView.setVisibility(View.GONE);
                        searchUnderLine.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }
    private void setupTryAgain(){
        tryAgainButton.setOnClickListener(this::onRefreshClick);
    }
    private void setupFab(){
        fab.setOnClickListener(this::onShareClick);
        // Starts hidden; updateInviteButton decides its visibility once the user is known.
        fab.hide();
    }
    private void setupEdit(){
        networkEditButton.setOnClickListener(this::onEditClick);
    }
    private void showNetworkDetails() {
        networkDetailsViewAnimator.setDisplayedChild(networkDetailsViewAnimator.indexOfChild(networkDetailsContentLayout));
    }

    private void showMainContent() {
        mainViewAnimator.setDisplayedChild(mainViewAnimator.indexOfChild(mainContentLayout));
    }

    private void showNetworkDetailsProgress() {
        networkDetailsViewAnimator.setDisplayedChild(networkDetailsViewAnimator.indexOfChild(networkDetailsProgressbar));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The create, start and resume times are recorded with AppStartTrace, each before the
        // matching super call.
        AppStartTrace.setLauncherActivityOnCreateTime(getClass().getName());
        super.onCreate(savedInstanceState);

        getToolbar().setTitle("");
        setSearchVisible(false);
        setBasketEnabled(false);
        resetToolbarTranslation();

        // Binding must come before the setup calls below, because each of them uses bound views.
        ButterKnife.bind(this);

        setToggleIconRes(R.id.networkItem);

        setupEdit();
        setupSearch();
        setupFab();
        setupAppBar();
        setupTryAgain();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with setView in onResume, so every return to the screen attaches again and
        // reloads.
        presenter.detach();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // Feeds every app bar state change to setMenuIcon.
        appBar.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, int state) {
                setMenuIcon(state);
            }
        });
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime(getClass().getName());
        super.onResume();
        // The view is set before the loads so that their results can be delivered here; the
        // network and the balance are requested separately.
        presenter.setView(this);
        presenter.loadNetwork();
        presenter.loadBalance();

    }
    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime(getClass().getName());
        super.onStart();
    }
    @Override
    public void showUserBalance(User user, Balance balance) {
        bindMeDetails(user, balance);
        updateInviteButton(user);
    }
    @Override
    public void showNetwork(Network network) {
        // Stored before binding and before loadMembers, because bindMembers later reads
        // network.networkId.
        this.network = network;
        showNetworkDetails();
        bindNetwork(network);
        presenter.loadMembers(network.networkId);
    }
    @Override
    public void showMembersLoading() {
        // Switching back to the main content also leaves an earlier error screen; only the members
        // area shows progress.
        showMainContent();
        showMembersProgress();
    }
    @Override
    public void showMembers(LoadMembersResult result) {
        showMembersContent();
        bindMembers(result);
    }
    @Override
    public void showMessage(String message) {
        // Closes the dialog opened by showProgress before opening the chat screen with the given
        // string.
        ProgressDialogFragment.dismissProgressDialog(getSupportFragmentManager());
        startActivity(ChatActivity.newIntent(this, message));
    }
    @Override
    public void showFailure(Throwable throwable) {
        // Shows the error layout with the message resolved for the error.
        showInitError();
        initErrorTextView.setText(ErrorMessageResolver.getMessage(getResources(), (ApiException) throwable));
    }
    @Override
    public void showProgress() {
        ProgressDialogFragment.showProgressDialog(getSupportFragmentManager(), true);
    }
    @Override
    public void showLoadError(Throwable throwable) {
        ProgressDialogFragment.dismissProgressDialog(getSupportFragmentManager());
        showInitError();
        // Any other throwable leaves the error text as it was.
        if (throwable instanceof ApiException) {
            initErrorTextView.setText(ErrorMessageResolver.getMessage(getResources(), (ApiException) throwable));
        }
    }
    @Override
    public void showBalanceError(Throwable e) {
        // A balance failure also replaces the whole screen with the error layout, even when the
        // network has loaded.
        showInitError();
        initErrorTextView.setText(ErrorMessageResolver.getMessage(getResources(), (ApiException) e));
    }

    @Override
    public void showNetworkLoading() {
        // Setting the main content here lets a retry from the error layout return to the details,
        // which show progress until showNetwork runs.
        showMainContent();
        showNetworkDetailsProgress();
    }

    @Override
    protected int getLayoutResId() {return R.layout.activity_network;}

    void onSearchClick(View view) {
        if (network != null) {
            // Without a loaded network the click is ignored; otherwise search opens for this
            // network's id with its name.
            NetworkSearchActivity.start(this, network.networkId, network.name);
        }
    }

    void onEditClick(View view) {
        CreateEditJoinNetworkActivity.startEditMode(this);
    }

    void onUplineChatClick(Member upline, View v) {
        // Chat with the upline goes through the same presenter call as chat with a listed member.
        presenter.startChat(upline.memberId);
    }

    void onUplineCardClick(Member upline, View v) {
        NetworkMemberActivity.startWithMember(this, upline);
    }

    /**
     * Reads network.name, so it does nothing until showNetwork has run.
     */
    void onShareClick(View view) {
        if (network != null) {
            presenter.showInviteDialog(this, network.name);
        }
    }

    void onRefreshClick(View view) {
        // Reloads both the balance and the network, as onResume does; this is wired to the error
        // layout's try again button.
        presenter.loadBalance();
        presenter.loadNetwork();
    }
}
