/*
 * Final step of social sign-up: shows a country picker, then hands the hosting activity a
 * UserRegistration built from the social access token and the chosen country. Factory methods
 * store the token and a type code in the arguments, and onViewCreated wires the done button with
 * them. The presenter is attached on resume and detached on pause, and switches the view animator
 * between loading, error and country content. The chosen country code lives in a field that the
 * selector updates and saved state carries across recreation.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.facebook.AccessToken;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.models.country.Country;
import com.dorsarex.tappmarket.models.user.UserRegistration;
import com.dorsarex.tappmarket.util.KeyboardUtils;

import java.util.List;

public class CompleteRegistrationFragment extends BaseFragment implements CountrySelectorView.Listener,
    SignInContract.View2 {

  private static final String TAG = CompleteRegistrationFragment.class.getSimpleName();

  /**
   * Keys for arguments and saved state: token and type go in the arguments, the country code in
   * saved state.
   */
  private static final String REGISTRATION_TYPE_KEY = "TYPE";
  private static final String ACCESS_TOKEN_KEY = "accessToken";
  private static final String COUNTRY_CODE_KEY = "COUNTRY";

  @BindView(R.id.progress_bar)
  ContentLoadingProgressBar progressBar;
  @BindView(R.id.content_view)
  ScrollView contentView;
  @BindView(R.id.view_error)
  RelativeLayout errorView;
  @BindView(R.id.errorTextView)
  TextView errorTextView;
  @BindView(R.id.button_try_again)
  View tryAgainButton;
  @BindView(R.id.view_country_selector)
  CountrySelectorView countrySelectorView;
  @BindView(R.id.register_done)
  AppCompatButton doneButton;
  @BindView(R.id.view_animator)
  ViewAnimator viewAnimator;

  /**
   * Used in onResume and onPause without a null check, so the injection in onInitialize must set
   * it before the fragment resumes.
   */
  SignInContract.Presenter presenter;
  /**
   * Null until the selector reports a country or saved state restores one; passed to the presenter
   * and into the registration.
   */
  private String countryCode;
  /**
   * Stays null unless the host is a SignInRegisterActivity, in which case Done does nothing.
   */
  RegistrationListener listener;

  public static CompleteRegistrationFragment createWithFacebook(AccessToken accessToken) {
    // Only the token string is kept; type 1 selects the Facebook branch in
    // finishSocialRegistration, and 2 the Google one.
    return createFragment(accessToken.getToken(), 1);
  }

  public static CompleteRegistrationFragment createWithGoogle(String accessToken) {
    return createFragment(accessToken, 2);
  }

  private static CompleteRegistrationFragment createFragment(String accessToken, int type) {
    CompleteRegistrationFragment fragment = new CompleteRegistrationFragment();
    Bundle arguments = new Bundle();
    arguments.putString(ACCESS_TOKEN_KEY, accessToken);
    arguments.putInt(REGISTRATION_TYPE_KEY, type);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    if (activity instanceof SignInRegisterActivity) {
      // This cast requires SignInRegisterActivity to implement RegistrationListener.
      listener = (RegistrationListener) activity;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View layout = inflater.inflate(R.layout.fragment_register_country_select, container, false);
    bindViews(this, layout);
    return layout;
  }

  @Override
  public void onPause() {
    super.onPause();
    presenter.detach();
  }

  @Override
  public void onResume() {
    super.onResume();
    // onViewCreated runs before this, so a recreated fragment hands its restored country code back
    // to the presenter.
    presenter.attach(this, countryCode);
    // Set on every resume; each call replaces the previous listener.
    tryAgainButton.setOnClickListener(view -> onTryAgainClicked(view));
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString(COUNTRY_CODE_KEY, countryCode);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (getArguments() != null) {
      String accessToken = getArguments().getString(ACCESS_TOKEN_KEY);
      int type = getArguments().getInt(REGISTRATION_TYPE_KEY);
      // The lambda captures the token and type read now; without arguments the done button gets no
      // listener.
      doneButton.setOnClickListener(clicked -> onDoneClicked(type, accessToken, clicked));
    }
    if (savedInstanceState != null) {
      countryCode = savedInstanceState.getString(COUNTRY_CODE_KEY);
    }
  }

  @Override
  protected void onInitialize() {
    super.onInitialize();
    RetainedComponentFragment.getComponent(getActivity(), RegistrationComponent.class).injectCompleteRegistrationFragment(this);
  }

  private void finishSocialRegistration(int type, String accessToken) {
    KeyboardUtils.hideKeyboard(getActivity());

    // Without a listener or a token nothing happens, not even the log. Example: type 2, token t
    // and country code c give UserRegistration.withGoogle(t, c); a type other than 1 or 2 only
    // logs an error. countryCode may still be null here.
    if (listener != null && accessToken != null) {
      UserRegistration userRegistration = null;
      switch (type) {
        case 1:
          userRegistration = UserRegistration.withFacebook(accessToken, countryCode);
          break;
        case 2:
          userRegistration = UserRegistration.withGoogle(accessToken, countryCode);
          break;
      }
      if (userRegistration != null) {
        listener.onRegistrationReady(userRegistration);
      } else {
        Log.e(TAG, "finishSocialRegistration: unknown registration type");
      }
    }
  }

  void onDoneClicked(int type, String accessToken, View view) {
    finishSocialRegistration(type, accessToken);
  }

  void onTryAgainClicked(View view) {
    presenter.retry();
  }

  @Override
  public void onCountryChanged(Country country) {
    countryCode = country.getCountryCode();
  }

  @Override
  public void showError(Throwable throwable) {
    String errorMessage;
    if (throwable instanceof ApiException) {
      errorMessage = ErrorMessageResolver.getMessage(getResources(), (ApiException) throwable);
    } else {
      errorMessage = getString(R.string.generic_error_network_failed);
    }
    // Selection is by child index, so errorView must be a direct child of viewAnimator; the same
    // holds for contentView and progressBar below.
    viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(errorView));
    errorTextView.setText(errorMessage);
  }

  @Override
  public void showCountries(List<Country> countries, Country defaultCountry) {
    viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(contentView));
    // The listener must be set before setCountries, because setCountries reports the default
    // country at once and that report is what first fills countryCode.
    countrySelectorView.setListener(this);
    countrySelectorView.setCountries(countries, defaultCountry);
  }

  @Override
  public void showLoading() {
    viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(progressBar));
  }

  /**
   * The host implements this to receive the finished registration.
   */
  public interface RegistrationListener {
    void onRegistrationReady(UserRegistration registration);
  }
}
