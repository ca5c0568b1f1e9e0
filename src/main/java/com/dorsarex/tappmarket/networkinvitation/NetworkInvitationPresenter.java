/*
 * Drives the invitation screen. loadInvitation fetches the invitation by its code, pairs it with
 * the current user, and then shows a country mismatch, already-in-network, or the invitation.
 * loadCurrentUserState and checkUserStatus turn the current user into a status code and, for
 * agents, accept the invitation through the user repository. Each stream shows progress on
 * subscribe and delivers results on the main thread. Results reach the view only while one is
 * attached through setView; detach drops the view and unsubscribes every pending stream.
 */
package com.dorsarex.tappmarket.networkinvitation;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.networkinvitation.models.NetworkInvitation;
import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public final class NetworkInvitationPresenter {


    /**
     * Null until setView is called and again after detach; every callback checks it, so results
     * that arrive late are dropped.
     */
    private AcceptNetworkInvitationView view;
    private final TappMarketService service;
    private AnalyticsTracker analytics;

    /**
     * Holds all live streams; detach clears it, which unsubscribes them but leaves it usable for
     * later loads.
     */
    private CompositeSubscription subscriptions;
    private String invitationCode;
    private final UserRepository userSession;

    public NetworkInvitationPresenter(TappMarketService service, AnalyticsTracker analyticsTracker, String invitationCode, UserRepository userSession) {
        this.analytics = analyticsTracker;
        this.userSession = userSession;
        this.service = service;
        this.invitationCode = invitationCode;
        subscriptions = new CompositeSubscription();
    }

    public void loadInvitation() {

        // The current user is read when the invitation arrives, before observeOn moves delivery to
        // the main thread. The loading action runs as soon as subscribe is called.
        subscriptions.add(service.loadNetworkInvitation(invitationCode)
        .map(PairInvitationFunc.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ShowLoadingInvitationAction.create(this))
                .subscribe(HandleInvitationResultAction.create(this),HandleLoadErrorAction.create(this))
        );
    }

    void showLoadingInvitation() {
        if(view != null){
            view.showInvitationLoading();
        }
    }

    void handleLoadError(Throwable throwable) {
        if(view != null){
            // Only a not-found API error gets its own state; every other error, including other
            // API errors, falls through to the generic load error.
            if(throwable instanceof ApiException) {
                if(((ApiException)throwable).isNotFound()) {
                    view.showInvitationNotFound();
                    return;
                }
            }
            view.showInvitationLoadError(throwable);
        }
    }

    void handleInvitationResult(DateRange.DatePair pair) {
        if(view != null) {
            User user = (User) pair.second();
            NetworkInvitation invitation = (NetworkInvitation) pair.first();
            // Country is checked before membership, so a member from another country sees the
            // mismatch. With no signed-in user, neither check applies and the invitation is shown.
            if(user != null && !user.country.equals(invitation.countryCode)){
                view.showCountryMismatch();
            } else if(user != null && (user.networkMember || user.networkOwner)){
                view.showAlreadyInNetwork();
            } else {
                view.showInvitation(invitation);
            }
        }
    }

    public void setView(AcceptNetworkInvitationView view) {
        this.view = view;
    }
    /**
     * After clearing, the presenter can be attached again with setView and reloaded.
     */
    public void detach() {
        this.view = null;
        subscriptions.clear();
    }

    public void loadCurrentUserState () {
        // Observable.just reads getCurrentUser when this method is called, not when the stream is
        // subscribed.
        subscriptions.add(Observable.just(userSession.getCurrentUser())
        .flatMap(LoadUserStateFunc.create(this))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(ShowAcceptingProgressAction.create(this))
        .subscribe(HandleInvitationStatusAction.create(this), ShowErrorAction.create(this))
        );
    }

    public void checkUserStatus () {
        User user = userSession.getCurrentUser();
        Observable<Integer> observable;
        // Only an agent triggers an accept call; for anyone else, including no user, the stream
        // emits 0 at once. The user read here is also captured by ShowUserStatusAction for the
        // result.
        if(user != null && user.isAgent()) {
            observable = userSession.acceptInvitation(invitationCode).map(AgentStatusFunc.getInstance());
        } else {
            observable =  Observable.just(0);
        }
        subscriptions.add(
                observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(ShowCheckingStatusAction.create(this))
                    .subscribe(ShowUserStatusAction.create(this, user), ShowUserStatusErrorAction.create(this))
        );

    }

    // Status codes: 0 = no agent signed in, 1 = already in a network, 2 = invitation accepted
    Observable fetchUserState(User currentUser) {
        // An agent who is a member or owner gets code 1 with no request. Any other agent accepts
        // through the repository, and that result is replaced by code 2 with a null user. A null
        // or non-agent user gets code 0.
        if(currentUser != null && currentUser.isAgent()) {
            if(currentUser.networkMember || currentUser.networkOwner) {
                return Observable.just(new DateRange.DatePair(currentUser, 1));
            }
            return userSession.acceptInvitation(invitationCode).map(AgentPairFunc.getInstance());
        }
        return Observable.just(new DateRange.DatePair(currentUser,0));
    }


    void showAcceptingProgress(){
        if(view != null) {
            view.showAcceptingProgress();
        }
    }

    void showError(Throwable throwable) {
        if(view != null) {
            view.showAcceptError(throwable);
        }
    }

    void showInvitationStatus(DateRange.DatePair userStateResult) {
        if(view != null) {
            // Any code other than 0 or 1 counts as accepted and is pushed to analytics before the
            // view updates. For code 0 the user may be null when nobody is signed in.
            switch((Integer) userStateResult.second()){
                case 0:
                    view.showNotAgent((User) userStateResult.first());
                    break;
                case 1:
                    view.showAlreadyInNetwork();
                    break;
                default:
                    analytics.pushAcceptNetworkInvitation(invitationCode);
                    view.showInvitationAccepted();
                    break;
            }
        }
    }

    void showCheckingStatus() {
        if(view != null) {
            view.showCheckingUserStatus();
        }
    }


    void showUserStatus(User user, Integer userStateResult) {
        if(view != null) {
            // Any nonzero value shows the agent acceptance, and checkUserStatus produces only 2
            // here.
            if(userStateResult == 0){
                view.showNotAgent(user);
            } else {
                view.showAgentInvitationAccepted();
            }
        }
    }

    void showUserStatusError(Throwable throwable) {
        if(view != null) {
            view.showUserStatusError(throwable);
        }
    }

    DateRange.DatePair pairWithCurrentUser(NetworkInvitation invitation) {
        // The invitation goes first and the user second, which is the order handleInvitationResult
        // reads them in.
        return new DateRange.DatePair(invitation, userSession.getCurrentUser());
    }
}
