/*
 * Runs the sign-in and sign-up flows as Rx chains over the remote service. In each chain, doOnNext
 * steps handle the response before a flatMap loads the user from the server, so the load runs
 * after the token has been handled. Social flows first ask whether an account exists. That answer
 * decides between a token sign-in and a result that sends the caller on to create the account.
 * Sign-out drops the session, then clears the same local stores that a new sign-in clears.
 */
package com.dorsarex.tappmarket.application;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.models.signIn.SignInResponse;
import com.dorsarex.tappmarket.models.signIn.SignInTokenCredentials;
import com.dorsarex.tappmarket.models.signIn.UserExistenceStatus;
import com.dorsarex.tappmarket.models.signIn.UsernameAndPasswordCredentials;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.models.user.UserRegistration;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.OkHttpClient;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * The account service: signs in with username and password, a verification PIN, Facebook or
 * Google, registers new accounts and signs out. A successful sign-in stores the session token,
 * drops what the previous account left behind (support issues, chats, basket, HTTP cache) and
 * loads the user, which UserRepository then caches and announces.
 */
public class AppConfig {

    /**
     * Outcome of a sign-in or sign-up step. verification is the session token of a completed
     * sign-in; it stays null when the account still has to be created or verified, and then
     * accountId names the account (a social account id or e-mail address) to continue with.
     */
    public static class SignInResult {
        public final User user;
        /**
         * After an existence check this holds ACCOUNT_EXISTS rather than a token, so a non-null
         * value alone does not prove a session was opened.
         */
        public final String verification;
        public final String accountId;

        public SignInResult(User user, String verification, String accountId) {
            this.user = user;
            this.verification = verification;
            this.accountId = accountId;
        }
    }

    /**
     * Receives the sign-in responses of one flow: record runs as a side effect, transform gives
     * what the flow emits for the response.
     */
    public interface SignInResponseSink {
        /**
         * Both methods receive the same response. In register, record is chained before transform,
         * and transform loads the user, which needs the token that record saves.
         */
        void record(SignInResponse response);

        Observable<SignInResult> transform(SignInResponse response);
    }

    /**
     * The value of UserExistenceStatus that marks an existing account, kept as the verification of
     * an existence check until the real sign-in replaces it with the session token.
     */
    static final String ACCOUNT_EXISTS = "exists";

    /**
     * Keeps the access token and the current user; the flows write the token here before loading
     * the user.
     */
    private final UserRepository userRepository;
    private final TappMarketService service;
    private final SupportIssueStore supportIssueStore;
    private final ChatStore chatStore;
    private final ShoppingBasket shoppingBasket;
    /**
     * Used here only to empty its response cache when an account's data is cleared.
     */
    private final OkHttpClient httpClient;
    private final AnalyticsTracker analyticsTracker;

    public AppConfig(UserRepository userRepository,
                     TappMarketService service,
                     SupportIssueStore supportIssueStore,
                     ChatStore chatStore,
                     ShoppingBasket shoppingBasket,
                     OkHttpClient httpClient,
                     AnalyticsTracker analyticsTracker) {
        this.userRepository = userRepository;
        this.service = service;
        this.supportIssueStore = supportIssueStore;
        this.chatStore = chatStore;
        this.shoppingBasket = shoppingBasket;
        this.httpClient = httpClient;
        this.analyticsTracker = analyticsTracker;
    }

    public User getCurrentUser() {
        return userRepository.getCurrentUser();
    }

    /**
     * Signs in with username (or phone number) and password and emits the loaded user.
     */
    public Observable<User> signIn(String username, String password) {
        // Rx runs the chained doOnNext steps in order for the response, saver before recorder, and
        // both finish before flatMap starts the user load.
        return service.signInWithUsernameAndPassword(new UsernameAndPasswordCredentials(username, password))
                .doOnNext(SignInResponseSaver.create(this))
                .doOnNext(SignInResponseRecorder.create(this))
                .flatMap(SignInResponseMapper.create(this));
    }

    /**
     * Finishes the sign-up of an account that waited for verification: the verification token
     * opens the session and the PIN sent to the user stands in for the password.
     */
    public Observable<User> signInWithPin(final String verificationToken, String username, String pinCode) {
        // Stored as soon as this method runs, before anything subscribes, so the session exists
        // when the PIN request goes out.
        userRepository.saveAccessToken(verificationToken);
        return service.signInWithUsernameAndPassword(new UsernameAndPasswordCredentials(username, pinCode))
                .doOnNext(SignInResponseSaver.create(this))
                .doOnNext(SignInResponseRecorder.create(this))
                .flatMap(SignInResponseMapper.create(this))
                .doOnNext(new rx.functions.Action1<User>() {
                    @Override
                    public void call(User user) {
                        analyticsTracker.pushSignUp(user);
                    }
                });
    }

    /**
     * Registers the account and emits the new user; the result carries no verification, which
     * marks the sign-up path.
     */
    @SuppressWarnings("unchecked")
    public Observable<SignInResult> register(UserRegistration registration) {
        // record saves the token before clearing the old account's data, and transform then loads
        // the new user. This is the same save, clear and load order as the password flow.
        SignInResponseSink sink = new SignInResponseSink() {
            @Override
            public void record(SignInResponse response) {
                saveSignInResponse(response);
                recordSignInResponse(response);
            }

            @Override
            public Observable<SignInResult> transform(SignInResponse response) {
                return transformSignInResponse(response);
            }
        };
        // The record step is chained with doOnNext before the flatMap, so the token is in place
        // before the user load starts.
        return service.registerUser(registration)
                .doOnNext(SignInResponseRecorderB.create(sink))
                .flatMap(SignInResponseTransformerB.create(sink));
    }

    /**
     * Signs in with a Facebook token when an account is linked to it. Otherwise the result has no
     * verification and carries the Facebook e-mail address (or, without one, the Facebook user id)
     * as accountId, so that the account can be created.
     */
    @SuppressWarnings("unchecked")
    public Observable<SignInResult> loginWithFacebook(final AccessToken accessToken) {
        // Read once and captured by the anonymous class below, so the token sign-in uses the same
        // token that was checked.
        final String token = accessToken.getToken();
        final String facebookUserId = accessToken.getUserId();
        return service.checkForFacebookUser(token)
                .map(UserExistenceMapper.create(facebookUserId))
                .flatMap(new Func1<SignInResult, Observable<SignInResult>>() {
                    @Override
                    public Observable<SignInResult> call(SignInResult existence) {
                        // A non-null verification here is the existence marker, not a session
                        // token; the real token comes from signInWithToken.
                        if (existence.verification != null) {
                            return signInWithToken(SignInTokenCredentials.forFacebook(facebookUserId, token));
                        }
                        // facebookEmail emits one value and completes, so this branch emits
                        // exactly one result.
                        return facebookEmail(accessToken).map(StringKeyMapper.create(existence));
                    }
                });
    }

    /**
     * Signs in with a Google id token when an account is linked to it; otherwise the result has
     * no verification and carries the Google account name as accountId.
     */
    @SuppressWarnings("unchecked")
    public Observable<SignInResult> signInWithGoogle(final String idToken, String username) {
        // The caller's username is what UserExistenceMapper receives, and it serves as the account
        // name when no account is linked.
        return service.checkForGoogleUser(idToken)
                .map(UserExistenceMapper.create(username))
                .flatMap(new Func1<SignInResult, Observable<SignInResult>>() {
                    @Override
                    public Observable<SignInResult> call(SignInResult existence) {
                        if (existence.verification != null) {
                            // The Google id token goes to the mapper so that a sign-in answered
                            // without a token can still carry one as verification.
                            return signInWithToken(SignInTokenCredentials.forGoogle(idToken))
                                    .map(StringToSignInMapper.create(idToken));
                        }
                        // No linked account: the existence result goes out unchanged, with
                        // verification null, for the caller to start registration.
                        return Observable.just(existence);
                    }
                });
    }

    /**
     * Ends the session: the token and cached user go first, then the previous account's data.
     */
    public void signOut() {
        // Read before logout so that the sign-out event names the account that is ending.
        User user = userRepository.getCurrentUser();
        userRepository.logout();
        clearAccountData();
        analyticsTracker.pushSignOut(user);
    }

    @SuppressWarnings("unchecked")
    private Observable<SignInResult> signInWithToken(SignInTokenCredentials credentials) {
        // Wrapping the credentials lets the token request run as a flatMap step inside the chain,
        // followed by the same save and record steps as the password flow.
        return Observable.just(credentials)
                .flatMap(SignInTokenMapper.create(this))
                .doOnNext(SignInResponseSaver.create(this))
                .doOnNext(SignInResponseRecorder.create(this))
                .flatMap(SignInResponseConverter.create(this));
    }

    /**
     * Asks the Graph API for the e-mail address of the Facebook account; emits "" when it has
     * none.
     */
    private Observable<String> facebookEmail(final AccessToken accessToken) {
        // Each subscription sends a new Graph request, and nothing is emitted until its callback
        // runs.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                GraphRequest request = GraphRequest.newMeRequest(accessToken, SignInJsonCallback.create(subscriber));
                Bundle parameters = new Bundle();
                // Asks only for id, name and email, which is enough for the e-mail lookup.
                parameters.putString("fields", "id,name,email");
                request.setParameters(parameters);
                // Returns at once; the subscriber receives its value later, through the callback.
                request.executeAsync();
            }
        });
    }

    /**
     * Clears support issues, chats and the basket first, then the HTTP cache, so responses cached
     * for the previous account are not served to the next one.
     */
    private void clearAccountData() {
        supportIssueStore.resetStore();
        chatStore.clearAll();
        shoppingBasket.clear();
        // A client built without a cache returns null here, and then there is nothing to evict.
        if (httpClient.cache() != null) {
            try {
                httpClient.cache().evictAll();
            } catch (IOException e) {
                // A cache that cannot be emptied only costs a refetch; the session is already gone.
            }
        }
    }

    // Steps of the sign-in pipelines; the Func1/Action1 classes of this package call them.

    /**
     * Maps the credentials of a social sign-in to the sign-in request.
     */
    Observable<SignInResponse> mapSignInToken(SignInTokenCredentials credentials) {
        // Only forwards to the service; the token of the answer is saved by a later step.
        return service.signInWithSocialToken(credentials);
    }

    /**
     * Opens the session of the response, so that the requests after it are signed in.
     */
    void saveSignInResponse(SignInResponse response) {
        // Overwrites any token saved earlier, such as the verification token stored by
        // signInWithPin.
        userRepository.saveAccessToken(response.getToken());
    }

    /**
     * A new session starts: nothing of the account that was signed in before may show.
     */
    void recordSignInResponse(SignInResponse response) {
        // The response itself is not read; every successful sign-in clears the same way.
        clearAccountData();
    }

    /**
     * Loads the user of a password sign-in, which saves and announces it.
     */
    Observable<User> mapSignInResponse(SignInResponse response) {
        // The user comes from the server rather than from the response, so this has to run after
        // the token has been saved.
        return userRepository.loadUserFromServer().doOnNext(new rx.functions.Action1<User>() {
            @Override
            public void call(User user) {
                analyticsTracker.pushSignIn(user);
            }
        });
    }

    /**
     * Loads the user of a social sign-in and pairs it with the response.
     */
    @SuppressWarnings("unchecked")
    Observable<SignInResult> convertSignInResponse(final SignInResponse response) {
        // Goes through mapSignInResponse, so a social sign-in also pushes a sign-in event before
        // the pair is built.
        return mapSignInResponse(response).map(SignInUserMapper.create(response));
    }

    /**
     * Loads the user of a new registration; the result is a sign-up, so it has no verification.
     */
    Observable<SignInResult> transformSignInResponse(final SignInResponse response) {
        // Pushes a sign-up instead of a sign-in, and leaves verification null as the sign-up
        // marker.
        return userRepository.loadUserFromServer().map(new Func1<User, SignInResult>() {
            @Override
            public SignInResult call(User user) {
                analyticsTracker.pushSignUp(user);
                return new SignInResult(user, null, response.getAccountId());
            }
        });
    }

    static SignInResult attachUser(SignInResponse response, User user) {
        // A completed sign-in: the session token becomes the verification. For example, token "t1"
        // and account "a1" give a result of (user, "t1", "a1").
        return new SignInResult(user, response.getToken(), response.getAccountId());
    }

    static SignInResult checkUserExistence(String accountId, UserExistenceStatus status) {
        // For an existing account, verification is ACCOUNT_EXISTS, otherwise null. The user is
        // always null because nothing has been loaded yet.
        return new SignInResult(null, status.userExists() ? ACCOUNT_EXISTS : null, accountId);
    }

    /**
     * Puts the e-mail address found for the account into the result; without one the result is
     * kept as it is.
     */
    static SignInResult findResult(SignInResult result, String email) {
        // A null or empty e-mail returns the same object, keeping its old accountId. A non-empty
        // address gives a copy with that address as accountId and the user and verification kept.
        if (email == null || email.isEmpty()) {
            return result;
        }
        return new SignInResult(result.user, result.verification, email);
    }

    /**
     * A Google sign-in that the server answered without a token counts as signed in with the
     * Google token itself.
     */
    static SignInResult resolveSignIn(String token, SignInResult result) {
        // A result that already carries a verification keeps it; only a null verification is
        // filled with the Google id token.
        if (result.verification != null) {
            return result;
        }
        return new SignInResult(result.user, token, result.accountId);
    }

    /**
     * Graph API callback: emits the account's e-mail address ("" when it has none) or the error.
     */
    @SuppressWarnings("unchecked")
    static void handleSignInResult(Subscriber subscriber, JSONObject object, GraphResponse response) {
        // Nothing here cancels the Graph request on unsubscribe, so a late answer is dropped at
        // this point.
        if (subscriber.isUnsubscribed()) {
            return;
        }
        if (response.getError() != null) {
            // Returns right after onError so that no value or completion follows the error.
            subscriber.onError(response.getError().getException());
            return;
        }
        // optString gives "" when the email field is missing, and a null object also gives "", so
        // one value is always emitted before completion.
        subscriber.onNext(object == null ? "" : object.optString("email", ""));
        subscriber.onCompleted();
    }
}
