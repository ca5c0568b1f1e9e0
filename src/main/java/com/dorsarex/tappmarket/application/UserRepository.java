/*
 * Central access to the logged-in user. It reads the cached user from UserStore, sends profile and
 * network changes through TappMarketService, and after most writes reloads the user with
 * loadUserFromServer. Each reloaded user is saved to the cache and pushed to userSubject. Small
 * Func and Action classes in this package hold a reference back and call the package-private step
 * methods. Session tokens live in TokenStore, and logout clears the token and the cache and emits
 * null.
 */
package com.dorsarex.tappmarket.application;

import android.content.Context;
import android.net.Uri;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.Region;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.networkinvitation.models.Network;
import com.dorsarex.tappmarket.networkinvitation.models.NetworkInvitationAccept;
import com.dorsarex.tappmarket.ui.userProfile.UploadBodyFactory;

import java.util.Date;

import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class UserRepository {

    private UserStore userCache;
    private final TappMarketService service;

    private final TokenStore session;

    private Context context;

    /**
     * Analytics tracker that saveNetwork and storeTokenForUser report events to.
     */
    private AnalyticsTracker userStore;

    /**
     * PublishSubject has no replay, so a subscriber gets only users emitted after it subscribes
     * and must call getCurrentUser for the present value.
     */
    private PublishSubject<User> userSubject;

    public UserRepository(Context context,
                          TokenStore session,
                          TappMarketService service,
                          UserStore userCache,
                          AnalyticsTracker userStore) {

        this.context = context;
        this.userStore = userStore;
        this.session = session;
        this.service = service;
        this.userCache = userCache;

        userSubject = PublishSubject.create();
    }

    /**
     * With a uri, it builds a request body from it and flatMaps to the picture upload. A null uri
     * gives one null item, so zip or flatMap callers still get an emission and continue.
     */
    private Observable<? extends Void> uploadPicture(Uri uri) {

        Observable<Void> result = null;

        if (uri != null) {

            Observable<RequestBody> body = new UploadBodyFactory(context).toBodyObservable(uri);

            result = body.flatMap(UpdatePictureFunc.create(service));

        } else {
            result = Observable.just(null);
        }

        return result;
    }

    private void emitUser(User u) {
        userSubject.onNext(u);
    }

    private Action1<User> userSaveAction() {
        return UserSaveAction.create(this);
    }

    public User getCurrentUser() {
        return userCache.getUser();
    }

    /**
     * zip waits for one item from both the upload and the network update, then combines them. An
     * error from either one fails the whole result.
     */
    Observable updateNetworkWithPicture(Uri networkPictureUri, Network network) {

        return Observable.zip(
                uploadPicture(networkPictureUri),
                service.updateNetwork(network.networkId, network),
                VoidPairCombineFunc.getInstance()
        );
    }

    Observable uploadPictureThen(Uri networkPictureUri, Void ignored) {
        return uploadPicture(networkPictureUri);
    }

    public Observable<User> updateRegion(Region region) {
        return service.updateUserRegion(new User.RegionUpdate(region)).flatMap(AppStepFuncF.create(this));
    }

    public Observable<User> registerAsAgent(User.AgentRegistration reg) {
        // AgentRegistrationAction runs on each response before flatMap replaces that response with
        // the reloaded user.
        return service.registerAsAgent(reg)
                .doOnNext(AgentRegistrationAction.create(this))
                .flatMap(AgentRegistrationReloader.create(this));
    }

    Observable reloadUserAfterAgentRegistration(User.AgentRegistrationResponse resp) {
        return loadUserFromServer();
    }

    Observable reloadUserAfterValue(Object p1) {
        return loadUserFromServer();
    }

    public Observable<User> updateBusinessName(String name) {
        return service.updateUserBusinessName(new User.BusinessNameUpdate(name)).flatMap(AppStepFuncJ.create(this));
    }

    /**
     * Builds the network from the current user's ID and the given name and details. The chain is:
     * create on the server, report the creation, upload the picture (or pass null), then reload
     * the user.
     */
    public Observable<User> createNetwork(String name, String details, Uri networkPictureUri) {

        Observable<User> result = null;

        User currentUser = getCurrentUser();

        if (currentUser == null) {

            // With no logged-in user, the result completes without emitting and no request is
            // sent.
            result = Observable.empty();

        } else {

            Network network = new Network(
                    currentUser.userId, name, details, null
            );

            result =
                    service.createNetwork(network)
                            .doOnNext(NetworkCreatedAction.create(this, network))
                            .flatMap(NetworkPictureAction.create(this, networkPictureUri))
                            .flatMap(NetworkReloader.create(this));
        }

        return result;
    }

    /**
     * Like the other reloadUserAfter methods, it ignores its argument and returns
     * loadUserFromServer.
     */
    Observable reloadUserAfterStep1(Void ignored) {
        return loadUserFromServer();
    }

    public Observable<User> updateDateOfBirth(Date dateOfBirth) {
        return service.updateDateOfBirth(new User.DateOfBirthUpdate(dateOfBirth)).flatMap(AppStepFuncE.create(this));
    }

    public Observable<User> updateUserPicture(RequestBody file) {
        return service.updateUserPicture(file).flatMap(AppRefreshFunc.create(this));
    }

    /**
     * The cache is written before the emit, so a subscriber that calls getCurrentUser sees the new
     * user.
     */
    void saveUser(User user) {
        userCache.setUser(user);
        emitUser(user);
    }

    void saveNetwork(Network network, Void ignored) {
        userStore.pushNetworkCreation(network);
    }

    void storeTokenForUser(String token, Void ignored) {
        userStore.pushAcceptNetworkInvitation(token);
    }

    public Observable<Balance> getBalance() {

        Observable<Balance> result = null;

        User currentUser = getCurrentUser();

        if (currentUser != null) {
            // With no logged-in user, the else branch emits one null and does not call the
            // service.
            result = service.loadBalance();
        } else {
            result = Observable.just(null);
        }

        return result;
    }

    public Observable<User> updateUserName(String name) {
        return service.updateUserName(new User.NameUpdate(name)).flatMap(AppStepFuncI.create(this));
    }

    public Observable<User> updateNetworkInfo(String name, String details, Uri networkPictureUri) {

        // Loads the current network and turns it into an update with the new name and details. It
        // then runs the picture-and-update step for the uri and finishes with a final step through
        // AppObjectFunc.
        return service.loadNetwork()
                .map(NetworkTokenFunc.create(name, details))
                .flatMap(UriNetworkFunc.create(this, networkPictureUri))
                .flatMap(AppObjectFunc.create(this));
    }

    Observable reloadUserAfterStep2(Void ignored) {
        return loadUserFromServer();
    }

    void storeAgentToken(User.AgentRegistrationResponse resp) {
        saveAccessToken(resp.token);
    }

    public Observable<String> getBalanceCurrency() {
        return getBalance().flatMap(BalanceCurrencyMapper.getInstance());
    }

    public Observable<User> updateUserPhoneNumber(String number) {
        return service.updateUserPhoneNumber(new User.PhoneNumberUpdate(number)).flatMap(AppStepFuncH.create(this));
    }

    Observable reloadUserAfterStep3(Void ignored) {
        return loadUserFromServer();
    }

    /**
     * Every reload passes through here. doOnNext caches each loaded user and emits it to
     * observers.
     */
    public Observable<User> loadUserFromServer() {
        return service.loadUser().doOnNext(userSaveAction());
    }

    public Observable<User> updateEmailAddress(String emailAddress) {
        return service.updateUserEmailAddress(new User.EmailAddressUpdate(emailAddress)).flatMap(AppStepFuncG.create(this));
    }

    Observable reloadUserAfterStep4(Void ignored) {
        return loadUserFromServer();
    }

    public Observable<User> getUserObservable() {
        // Observers are called on the main thread, whatever thread saveUser or logout ran on.
        return userSubject.asObservable().observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<User> updateFacebookToken(String accessToken) {
        return service.updateUserFacebookToken(new User.SocialNetworkToken(accessToken)).flatMap(FacebookTokenReloader.create(this));
    }

    Observable reloadUserAfterStep5(Void ignored) {
        return loadUserFromServer();
    }

    /**
     * After the token and cached user are cleared, a null emission tells observers that nobody is
     * logged in.
     */
    public void logout() {
        session.clearToken();
        userCache.clearUser();
        emitUser(null);
    }

    public Observable<User> updateGoogleToken(String accessToken) {
        return service.updateUserGoogleToken(new User.SocialNetworkToken(accessToken)).flatMap(GoogleTokenReloader.create(this));
    }

    Observable reloadUserAfterStep6(Void ignored) {
        return loadUserFromServer();
    }

    public Observable<User> acceptInvitation(String token) {

        NetworkInvitationAccept accept = new NetworkInvitationAccept(token);

        // doOnNext reports the token before ApplicationCreateFunc maps the acceptance reply.
        return service.acceptInvitation(accept)
                .doOnNext(InvitationAcceptedAction.create(this, token))
                .flatMap(ApplicationCreateFunc.create(this));

    }

    Observable reloadUserAfterStep7(Void ignored) {
        return loadUserFromServer();
    }

    Observable reloadUserAfterStep8(Void ignored) {
        return loadUserFromServer();
    }

    /**
     * Replaces the stored session token; storeAgentToken also saves through here.
     */
    public void saveAccessToken(String accessToken) {
        session.saveToken(accessToken);
    }

    Observable reloadUserAfterStep9(Void ignored) {
        return loadUserFromServer();
    }

    Observable reloadUserAfterStep10(Void ignored) {
        return loadUserFromServer();
    }

    Observable reloadUserAfterStep11(Void ignored) {
        return loadUserFromServer();
    }
}
