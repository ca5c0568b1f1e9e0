/*
 * Presenter for the network invitation screen: it starts Rx loads of the network, a member
 * preview, the user balance and chat threads, and relays the results to a NetworkView. Results are
 * observed on the Android main thread through small Action1 adapters that call back into its
 * package-private show and handle methods, and each of those does nothing when no view is
 * attached. setView attaches the view; detach clears it, unsubscribes the requests held in the
 * shared CompositeSubscription and replaces it so later loads can still be added.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.store.ChatThread;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.networkinvitation.models.LoadMembersResult;
import com.dorsarex.tappmarket.networkinvitation.models.Network;
import com.dorsarex.tappmarket.invitation.ChoiceInvitationAction;
import com.dorsarex.tappmarket.ui.BaseActionBarActivity;
import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange.DatePair;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class NetworkInvitationPresenter {

    /**
     * Replaced in detach because an unsubscribed CompositeSubscription immediately unsubscribes
     * anything added to it afterwards.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private TappMarketService service;
    private UserRepository userRepository;
    private AnalyticsTracker inviteTracker;
    private ChatRepository chatService;
    private NetworkView view;

    NetworkInvitationPresenter(TappMarketService service, UserRepository userRepository, AnalyticsTracker inviteTracker, ChatRepository chatService) {
        this.service = service;
        this.userRepository = userRepository;
        this.inviteTracker = inviteTracker;
        this.chatService = chatService;
    }

    /**
     * Pairs the repository's current user with the given balance as a DatePair, user first and
     * balance second, which is the shape showUserBalance unpacks.
     */
    DatePair toUserBalance(Balance balance) {
        return new DatePair<>(userRepository.getCurrentUser(), balance);
    }

    public void detach() {
        this.view = null;
        subscriptions.unsubscribe();
        subscriptions = new CompositeSubscription();
    }

    void loadMembers(long networkId) {
        // The request is fixed to the first 3 members with an empty query; nothing in this
        // presenter asks for further pages.
        final int PAGE_SIZE = 3;
        final int offset = 0; // Always load the first page of 3 users
        final String query = "";
        service.loadNetworkMembers(networkId, PAGE_SIZE, offset, query)
                        .doOnSubscribe(ShowMembersLoadingAction.create(this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(MembersLoadedAction.create(this), ErrorAction.create(this));
    }

    void onChatStarted(ChatThread chatThread) {
        if (view != null) {
            // Only the thread's key is passed on to the view.
            view.showMessage(chatThread.key);
        }
    }

    void showUserBalance(DatePair<User, Balance> datePair) {
        if (view != null) {
            view.showUserBalance(datePair.first(), datePair.second());
        }
    }

    void showMembers(LoadMembersResult loadMembersResult) {
        if (view != null) {
            view.showMembers(loadMembersResult);
        }
    }

    void showNetwork(Network network) {
        if (view != null) {
            view.showNetwork(network);
        }
    }

    public void setView(NetworkView view) {
        this.view = view;
    }

    void showInviteDialog(BaseActionBarActivity activity, String invitationCode) {
        // Builds a new ChoiceInvitationAction on each call with the invitation code and sends it
        // from the given activity; there is no view check because the activity is passed in
        // directly.
        new ChoiceInvitationAction(service, inviteTracker, invitationCode).send((activity));
    }

    void handleChatError(Throwable throwable) {
        if (view != null) {
            view.showLoadError(throwable);
        }
    }

    void loadNetwork() {
        // Progress is shown on subscribe; success goes to showNetwork and failure to
        // handleLoadError through the action adapters.
        subscriptions.add(service.loadNetwork()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(ShowNetworkLoadingAction.create(this))
                        .subscribe(NetworkLoadedAction.create(this), LoadErrorAction.create(this))
        );
    }

    void startChat(long userId) {
        // showChatProgress runs while the chat is looked up or created; the resulting thread goes
        // to onChatStarted and errors go to handleChatError, which shows them as a load error.
        subscriptions.add(chatService.getOrCreateChatAsync(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ShowChatProgressAction.create(this))
                .subscribe(ChatStartedAction.create(this), ChatErrorAction.create(this))
        );
    }

    // Errors while loading the balance are ignored.
    static void onBalanceError(Throwable throwable) {}

    void loadBalance() {
        // The pairing in map runs on whichever thread getBalance emits on; only delivery to
        // ResultAction is moved to the main thread.
        subscriptions.add( userRepository.getBalance()
                .map(BalanceMapFunc.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultAction.create(this), ThrowableIgnoreAction.getInstance())
        );
    }

    /**
     * Shows a balance-specific error when a view is attached, separate from the network and chat
     * failure paths.
     */
    void handleError(Throwable throwable) {
        if (view != null) {
            view.showBalanceError(throwable);
        }
    }

    void showChatProgress() {
        if (view != null) {
            view.showProgress();
        }
    }

    /**
     * Network load failures surface through showFailure, while chat failures use showLoadError.
     */
    void handleLoadError(Throwable throwable) {
        if (view != null) {
            view.showFailure(throwable);
        }
    }

    void showMembersLoading() {
        if (view != null) {
            view.showMembersLoading();
        }
    }

    void showNetworkLoading() {
        if (view != null) {
            view.showNetworkLoading();
        }
    }
}
