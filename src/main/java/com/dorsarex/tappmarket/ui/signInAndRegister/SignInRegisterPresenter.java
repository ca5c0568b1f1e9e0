/*
 * Handles sign-in and registration by email, PIN, Google and Facebook. Each public method starts
 * an AppConfig request, turns on the matching progress state when it is subscribed, moves results
 * to the main thread, and reports them through one of the private subscriber factories. All
 * running requests share one CompositeSubscription, which detachView cancels and replaces. Social
 * results also set signUpFlow through small doOnNext actions, and that flag later decides between
 * the sign-in and registration failure callbacks. Facebook login first runs through the Facebook
 * SDK, whose callback hands the token on to the AppConfig request.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.dorsarex.tappmarket.application.AppConfig;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.models.user.UserRegistration;
import com.dorsarex.tappmarket.util.SignInHelper;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Runs sign-in and registration calls and reports the results to the attached view. Every callback
 * checks view for null, so results that arrive after detach are dropped.
 */
public class SignInRegisterPresenter implements SignInPresenter.SignInPresenter_View {

  /**
   * The source of every request; it is never replaced after construction.
   */
  private AppConfig accountService;
  /**
   * Null while no view is attached. Every callback checks it before reporting.
   */
  private SignInPresenter.SignInPresenter_Callbacks view;
  private CompositeSubscription subscriptions = new CompositeSubscription();
  /**
   * Decides which error callback googleSignInSubscriber and facebookSignInSubscriber use: true
   * routes errors to onSocialRegistrationFailed. It keeps the last recorded value and starts false.
   */
  private boolean signUpFlow = false;

  public SignInRegisterPresenter(AppConfig accountService) {
    this.accountService = accountService;
  }

  /**
   * The token and email are captured so that a result without verification can reopen registration
   * with the same Google account.
   */
  private Subscriber<AppConfig.SignInResult> googleSignInSubscriber(final String accessToken, final String username) {
    return new Subscriber<AppConfig.SignInResult>() {
      @Override
      public void onCompleted() { }

      @Override
      public void onError(Throwable e) {
        if(view != null) {
          if (signUpFlow) {
            view.onSocialRegistrationFailed(e);
          } else {
            view.onSocialSignInFailed(e);
          }
        }
      }

      @Override
      public void onNext(AppConfig.SignInResult result) {
        if(view != null) {
          // A result with verification set reports onSignedIn with its user. A result whose
          // verification is null shows the Google completion step instead.
          if (result.verification != null) {
            view.onSignedIn(result.user);
          } else {
            view.showCompleteRegistrationWithGoogle(accessToken, username);
          }
        }
      }
    };
  }

  private void signInWithFacebook(final AccessToken accessToken) {
    // doOnNext sits before observeOn, so signUpFlow is recorded before the result is handed to the
    // main thread.
    subscriptions.add(accountService.loginWithFacebook(accessToken)
        .doOnNext(RecordFacebookResultAction.create(this))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(FacebookSignInLoadingAction.create(this))
        .subscribe(facebookSignInSubscriber(accessToken)));
  }

  /**
   * Differs from the Google subscriber only in how registration is completed: it passes the
   * Facebook token and the result's accountId instead of an email.
   */
  private Subscriber<AppConfig.SignInResult> facebookSignInSubscriber(final AccessToken accessToken) {
    return new Subscriber<AppConfig.SignInResult>() {
      @Override
      public void onCompleted() { }

      @Override
      public void onError(Throwable e) {
        if(view != null) {
          if (signUpFlow) {
            view.onSocialRegistrationFailed(e);
          } else {
            view.onSocialSignInFailed(e);
          }
        }
      }

      @Override
      public void onNext(AppConfig.SignInResult result) {
        if(view != null) {
          if (result.verification != null) {
            view.onSignedIn(result.user);
          } else {
            view.showCompleteRegistrationWithFacebook(accessToken, result.accountId);
          }
        }
      }

      };
  }

  /**
   * Keeps the email and password so that a failed sign-in can hand them back to the view.
   */
  private Subscriber<User> signInUserSubscriber(final String username, final String password) {
    return new Subscriber<User>() {

      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        if(view != null) {
          view.onSignInFailed(e, username, password);
        }
      }

      @Override
      public void onNext(User user) {
        if(view != null) {
          view.onSignedIn(user);
        }
      }
    };
  }

  /**
   * On failure only the username reaches onSignInFailed, with null in place of the password. On
   * success the user is reported through onRegistered, not onSignedIn.
   */
  private Subscriber<User> signUpUserSubscriber(final String verificationToken, final String username, final String pinCode) {
    return new Subscriber<User>() {

      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        if(view != null) {
          view.onSignInFailed(e, username, null);
        }
      }

      @Override
      public void onNext(User user) {
        if(view != null) {
          view.onRegistered(user);
        }
      }
    };
  }

  /**
   * A new callback object is made on every call. Only onSuccess goes on to the AppConfig request.
   * Cancel returns the view to the sign-in choices, and error reports a social sign-in failure
   * with the SDK's exception.
   */
  private FacebookCallback<LoginResult> facebookLoginCallback() {
    return new FacebookCallback<LoginResult>() {
      @Override
      public void onCancel() {
        AccessToken.setCurrentAccessToken(null);
        if (view != null) {
          view.showSignInVariants();
        }
      }

      @Override
      public void onError(FacebookException error) {
        AccessToken.setCurrentAccessToken(null);
        if (view != null) {
          view.onSocialSignInFailed(error);
        }
      }

      @Override
      public void onSuccess(LoginResult result) {
        // The token is taken from the login result, so the request does not depend on the token
        // stored in AccessToken.
        signInWithFacebook(result.getAccessToken());
      }
    };
  }

  /**
   * Used only by completeRegistration. Every failure it sees is reported as a social registration
   * failure, whatever signUpFlow holds.
   */
  private Subscriber<AppConfig.SignInResult> signUpSubscriber() {
    return new Subscriber<AppConfig.SignInResult>() {

      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        if(view != null) {
          view.onSocialRegistrationFailed(e);
        }
      }

      @Override
      public void onNext(AppConfig.SignInResult result) {
        if(view != null) {
          view.onRegistered(result.user);
        }
      }
    };
  }

  @Override
  public void detachView() {
    // The view is cleared before unsubscribing, so nothing delivered during teardown reaches the
    // old view.
    view = null;
    subscriptions.unsubscribe();
    // A new container is needed because an unsubscribed CompositeSubscription immediately
    // unsubscribes anything added later, which would cancel every request after re-attach.
    subscriptions = new CompositeSubscription();
  }

  @Override
  public void signInWithFacebook(Activity activity, CallbackManager callbackManager) {
    // Any existing token is cleared first, so each call starts a fresh Facebook login. Cancel and
    // error clear it again.
    if (AccessToken.getCurrentAccessToken() != null) {
      AccessToken.setCurrentAccessToken(null);
    }
    // Results arrive through callbackManager, so it must receive the activity's results. A new
    // callback is registered on every call.
    LoginManager.getInstance().registerCallback(callbackManager, facebookLoginCallback());
    LoginManager.getInstance().logInWithReadPermissions(activity, SignInHelper.getFacebookPermissions());
  }

  @Override
  public void signInWithGoogle(GoogleSignInResult result) {
    // Requires a successful result with an account. A null result skips both earlier branches and
    // reaches the final else.
    if (result != null && result.isSuccess() && result.getSignInAccount() != null) {
      // The account's ID token is what goes to the server as accessToken, paired with the account
      // email as the username.
      final String accessToken = result.getSignInAccount().getIdToken();
      final String username = result.getSignInAccount().getEmail();
      subscriptions.add(accountService.signInWithGoogle(accessToken, username)
          .doOnNext(RecordGoogleResultAction.create(this))
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe(GoogleSignInLoadingAction.create(this))
          .subscribe(googleSignInSubscriber(accessToken, username)));
    } else if (result != null && result.getStatus().isCanceled()) {
      if (view != null) {
        view.showSignInVariants();
      }
    } else {
      if (view != null) {
        // Reports with a null error, so onSocialSignInFailed must accept null.
        view.onSocialSignInFailed(null);
      }
    }
  }

  /**
   * A null verification marks the sign-up path, which signUpFlow uses to route later errors.
   */
  void recordGoogleResult(AppConfig.SignInResult result) {
    signUpFlow = result.verification == null;
  }

  @Override
  public void completeRegistration(UserRegistration registration) {
    // The register subscriber always reports through onRegistered or onSocialRegistrationFailed.
    // The flag recorded here only affects later Facebook and Google errors.
    subscriptions.add(accountService.register(registration)
        .doOnNext(RegistrationResultAction.create(this))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(SocialRegistrationLoadingAction.create(this))
        .subscribe(signUpSubscriber()));
  }

  /**
   * Registers with username, password and country. A failure hands the three values back so the
   * registration form is shown again with them.
   */
  @Override
  public void register(final String username, final String password, final String countryIso) {
    // Sends the same register request as completeRegistration. It uses the plain registration
    // progress state and reports failures through onRegistrationFailed, not
    // onSocialRegistrationFailed.
    subscriptions.add(accountService.register(UserRegistration.withUsernameAndPassword(username, password, countryIso))
        .doOnNext(RegistrationResultAction.create(this))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(RegistrationLoadingAction.create(this))
        .subscribe(new Subscriber<AppConfig.SignInResult>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            if (view != null) {
              view.onRegistrationFailed(e, username, password, countryIso);
            }
          }

          @Override
          public void onNext(AppConfig.SignInResult result) {
            if (view != null) {
              view.onRegistered(result.user);
            }
          }
        }));
  }

  @Override
  public void attachView(SignInPresenter.SignInPresenter_Callbacks view) {
    // Replaces any previously attached view. Results go to only one view at a time.
    this.view = view;
  }

  /**
   * There is no doOnNext step here, so an email sign-in leaves signUpFlow unchanged.
   */
  @Override
  public void signIn(String email, String password) {
    // Progress appears when the request is subscribed, on the calling thread.
    subscriptions.add(accountService.signIn(email, password)
            .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(SignInLoadingAction.create(this))
        .subscribe(signInUserSubscriber(email, password)));
  }

  /**
   * Here doOnSubscribe comes before observeOn, unlike the other chains. In both positions it runs
   * when subscribe is called, because observeOn only moves results.
   */
  @Override
  public void signInWithPin(String verificationToken, String username, String pinCode) {
    // Failures report the same token, username and PIN that were sent, and success is reported as
    // onRegistered.
    subscriptions.add(accountService.signInWithPin(verificationToken, username, pinCode)
        .doOnSubscribe(RegistrationLoadingAction.create(this))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(signUpUserSubscriber(verificationToken, username, pinCode)));
  }

  /**
   * Has the same effect as stopRegistrationLoading: both send the attached view back to the
   * sign-in choices, and neither does anything while detached.
   */
  void stopFacebookLoading() {
    if (view != null) {
      view.showSignInVariants();
    }
  }

  /**
   * Applies the same rule as recordGoogleResult. A result without verification sets signUpFlow, a
   * result with verification clears it, and a null result throws NullPointerException.
   */
  void recordFacebookResult(AppConfig.SignInResult result) {
    signUpFlow = result.verification == null;
  }

  void stopRegistrationLoading() {
    if (view != null) {
      view.showSignInVariants();
    }
  }

  /**
   * Follows the same rule as the two record methods. Whichever result arrived last decides
   * signUpFlow for later social errors.
   */
  void recordRegistrationResult(AppConfig.SignInResult result) {
    signUpFlow = result.verification == null;
  }

  /**
   * Each start method below maps to exactly one view progress state and does nothing while no view
   * is attached.
   */
  void startSocialSignInLoading() {
    if (view != null) {
      view.showSocialSignInProgress();
    }
  }

  void startSocialRegistrationLoading() {
    if (view != null) {
      view.showSocialRegistrationProgress();
    }
  }

  void startRegistrationLoading() {
    if (view != null) {
      view.showRegistrationProgress();
    }
  }

  void startSignInLoading() {
    if (view != null) {
      view.showSignInProgress();
    }
  }

}
