/*
 * Profile screen that shows and edits the current user's name, phone number, email address and
 * profile picture. It also links Facebook or Google sign-in, opens a change-password dialog, and
 * shows the business details row only for agents. On resume it attaches the login presenter,
 * displays the repository's cached user straight away, then subscribes to the repository's user
 * observable. Each text edit is optimistic: the new text appears immediately, and a failed update
 * restores the previous text and reopens the editor with a message mapped from the error. Picture
 * uploads retry through a yes/no dialog that drives a `PublishSubject`. Google linking takes two
 * activity results, account picker then sign-in intent, before the presenter receives the sign-in
 * result.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.fragments.dialogs.ErrorDialogFragment;
import com.dorsarex.tappmarket.fragments.dialogs.ProgressDialogFragment;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.util.ImageUtils;
import com.dorsarex.tappmarket.util.MarketUrls;
import com.dorsarex.tappmarket.util.SignInHelper;
import com.dorsarex.tappmarket.views.EditTextDialogFragment;
import com.dorsarex.tappmarket.views.ImageChooserController;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class MainUserProfileFragment extends BaseFragment implements GoogleApiClient.OnConnectionFailedListener, LoginContract.LoginView {
    /**
     * These codes tell the two Google steps apart in `onActivityResult`. Every result is also
     * handed to the image chooser and the Facebook callback manager, so codes must not clash.
     */
    private static final int REQUEST_ACCOUNT_PICKER = 48946;
    private static final int REQUEST_GET_TOKEN = 48945;

    @BindView(R.id.nameLayout)
    View nameLayout;

    @BindView(R.id.businessDetailsLayout)
    View businessDetailsLayout;

    @BindView(R.id.nameTextView)
    TextView nameTextView;

    @BindView(R.id.mobileNumberLayout)
    View mobileNumberLayout;

    @BindView(R.id.mobileNumberTextView)
    TextView mobileNumberTextView;

    @BindView(R.id.emailAddressLayout)
    View emailAddressLayout;

    @BindView(R.id.emailAddressTextView)
    TextView emailAddressTextView;

    @BindView(R.id.useFacebookToSignIn)
    Button useFacebookToSignIn;

    @BindView(R.id.useGoogleToSignIn)
    Button useGoogleToSignIn;

    @BindView(R.id.changePasswordButton)
    Button changePasswordButton;

    /**
     * `userRepository`, `tappMarketService` and `loginPresenter` are never assigned in this class.
     * They are read after `onInitialize` hands the fragment to the `UserProfileComponent`
     * injector.
     */
    UserRepository userRepository;

    TappMarketService tappMarketService;

    /**
     * Null until an account has been picked. It is stopped and disconnected before being rebuilt
     * and again in `onDestroyView`.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Created in `onCreateView` with auto-manage tied to the activity. `onActivityResult` adds the
     * sign-in API for the chosen account and builds the client from it.
     */
    private GoogleApiClient.Builder googleApiClientBuilder;
    LoginContract.LoginPresenter loginPresenter;

    @BindView(R.id.imageChooserLayout)
    ViewGroup imageChooserView;
    private ImageChooserController imageChooser;
    /**
     * Id of the picture currently loaded into the chooser. `displayUser` compares against it so
     * the same image is not requested twice.
     */
    private String profilePictureId;

    /**
     * A provider's button is shown only while that provider is not linked; once linked, its button
     * is hidden.
     */
    private void updateSignInButtons(boolean hasFacebookSignIn, boolean hasGoogleSignIn) {
        useFacebookToSignIn.setVisibility(hasFacebookSignIn ? View.GONE : View.VISIBLE);
        useGoogleToSignIn.setVisibility(hasGoogleSignIn ? View.GONE : View.VISIBLE);
    }

    /**
     * Maps a failed phone update to text. A bad request gives the invalid-phone string and a
     * conflict gives the number-already-used string. Any other `ApiException` goes through
     * `ErrorMessageResolver`, and a non-API throwable gets the generic request-failed string.
     */
    private String getPhoneErrorMessage(Throwable throwable) {
        String validation;
        Resources res = getResources();
        if (throwable instanceof ApiException) {
            ApiException ae = (ApiException) throwable;
            if (ae.isBadRequest()) {
                validation = res.getString(R.string.controller_register_user_error_invalid_phone);
            } else if (ae.isConflict()) {
                validation = res.getString(R.string.fragment_main_user_profile_mobile_phone_number_already_used);
            } else {
                validation = ErrorMessageResolver.getMessage(res, ae);
            }
        } else {
            validation = res.getString(R.string.generic_error_api_request_failed);
        }
        return validation;
    }

    /**
     * Handler that `withImageRetry` flatMaps each upload error through.
     */
    private Func1<Throwable, Observable<?>> imageRetryHandler() {
        return MainUserProfileErrorFunc.create(this);
    }

    /**
     * Same branching as `getPhoneErrorMessage`, with the email strings.
     */
    private String getEmailErrorMessage(Throwable throwable) {
        String validation;
        Resources res = getResources();
        if (throwable instanceof ApiException) {
            ApiException ae = (ApiException) throwable;
            if (ae.isBadRequest()) {
                validation = res.getString(R.string.controller_register_user_error_invalid_email);
            } else if (ae.isConflict()) {
                validation = res.getString(R.string.fragment_main_user_profile_email_address_already_used);
            } else {
                validation = ErrorMessageResolver.getMessage(res, ae);
            }
        } else {
            validation = res.getString(R.string.generic_error_api_request_failed);
        }
        return validation;
    }

    /**
     * Resets the chooser to the stored user's picture and records its id. A user with no picture
     * id gets a cleared image, and a null user leaves the chooser as it is.
     */
    private void refreshProfilePicture() {
        User user = userRepository.getCurrentUser();
        if (user != null) {
            final String profilePictureId = user.profilePictureId;
            if (profilePictureId != null) {
                this.profilePictureId = profilePictureId;
                final String pictureUrl = MarketUrls.getProfilePictureUrl(user.userId, profilePictureId);
                final Uri uriFromFile = Uri.parse(pictureUrl);
                imageChooser.showWith(ImageUtils.getProfilePictureRequest(getActivity(), uriFromFile));
            } else {
                imageChooser.clearImage();
            }
        }
    }

    /**
     * Editor id 0, person-name input, prefilled with the name currently on screen.
     */
    private void showNameDialog(String feedback) {
        String previousFullName = nameTextView.getText().toString();
        EditTextDialogFragment.newInstance(0, R.string.fragment_user_profile_name_hint,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME,
                R.string.fragment_user_profile_name_hint, previousFullName,
                feedback).show(getFragmentManager(), "UserName");
    }

    /**
     * Subscribed on each resume. `MainUserProfileUserAction` is built around this fragment and
     * receives the emitted users; `ProfileErrorAction` receives failures.
     */
    private void loadUser() {
        userRepository.getUserObservable()
                .compose(transformer())
                .subscribe(MainUserProfileUserAction.create(this), ProfileErrorAction.getInstance());
    }

    /**
     * Reads the user's fields directly, so the user must not be null. The picture loads only when
     * its id is new or differs from the recorded one: ids "a" then "a" load once, while "a" then
     * "b" loads twice. A null id keeps whatever image is shown. The business details row shows
     * only when `isAgent()` is true.
     */
    void displayUser(User user) {
        final String newProfilePictureId = user.profilePictureId;
        if (newProfilePictureId != null) {
            if (profilePictureId == null || !profilePictureId.equals(newProfilePictureId)) {
                this.profilePictureId = newProfilePictureId;
                final String pictureUrl = MarketUrls.getProfilePictureUrl(user.userId, newProfilePictureId);
                final Uri uriFromFile = Uri.parse(pictureUrl);
                imageChooser.showWith(ImageUtils.getProfilePictureRequest(getActivity(), uriFromFile));
            }
        }

        nameTextView.setText(user.name);
        mobileNumberTextView.setText(user.phoneNumber);
        emailAddressTextView.setText(user.emailAddress);
        updateSignInButtons(user.hasFacebookLogin, user.hasGoogleLogin);
        businessDetailsLayout.setVisibility(user.isAgent() ? View.VISIBLE : View.GONE);
    }

    /**
     * Editor id 1, phone input, prefilled with the number on screen.
     */
    private void showPhoneNumberDialog(String feedback) {
        String number = mobileNumberTextView.getText().toString();
        EditTextDialogFragment.newInstance(1, R.string.fragment_user_profile_phone_number_hint,
                InputType.TYPE_CLASS_PHONE, R.string.fragment_user_profile_phone_number_hint, number, feedback)
                .show(getFragmentManager(), "PhoneNumberValidation");
    }

    /**
     * Editor id 2, email input, prefilled with the address on screen.
     */
    private void showEmailDialog(String feedback) {
        String emailAddress = emailAddressTextView.getText().toString();

        EditTextDialogFragment.newInstance(2, R.string.fragment_register_user_email_address,
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, R.string.fragment_user_profile_email_address_hint,
                emailAddress, feedback).show(getFragmentManager(), "EmailAddress");
    }

    void onPictureDialogCancel(DialogInterface dialogInterface) {
        refreshProfilePicture();
    }

    void uploadImage(Uri imageUri) {
        final UploadBodyFactory uploadBodyFactory = new UploadBodyFactory(getContext());
        // `cache()` makes the body be built once, so a retried subscription reuses the same body
        // instead of reading the image again.
        Observable<RequestBody> requestBodyObservable = uploadBodyFactory.toBodyObservable(imageUri).cache();
        // Each body becomes a repository upload through `RequestBodyMapper`. `retryWhen` with
        // `MainUserProfileObservableFunc` resubscribes when that notifier emits.
        requestBodyObservable.flatMap(RequestBodyMapper.create(userRepository))
                .compose(transformer())
                .retryWhen(MainUserProfileObservableFunc.create(this))
                .subscribe(UserUpdateAction.getInstance());
    }

    void onGoogleSignInClicked(View v) {
        // First Google step: the account picker, answered in `onActivityResult` under
        // `REQUEST_ACCOUNT_PICKER`.
        final Intent intent = SignInHelper.newAccountPickerIntent();
        startActivityForResult(intent, REQUEST_ACCOUNT_PICKER);
    }

    @Override
    public void onLoginSuccess(User user, LoginContract.LoginProvider provider) {
        ProgressDialogFragment.dismissProgressDialogNow(getFragmentManager());
        updateSignInButtons(user.hasFacebookLogin, user.hasGoogleLogin);
        if (provider == LoginContract.LoginProvider.Facebook) {
            Toast.makeText(getContext(), R.string.fragment_user_profile_facebook_enabled, Toast.LENGTH_LONG).show();
        } else if (provider == LoginContract.LoginProvider.Google) {
            Toast.makeText(getContext(), R.string.fragment_user_profile_google_enabled, Toast.LENGTH_LONG).show();
        }
    }

    public void saveName(String value) {
        // The displayed name is captured before being replaced and goes to `MessageErrorAction`
        // for the rollback.
        String previousName = nameTextView.getText().toString();
        nameTextView.setText(value);
        userRepository.updateUserName(value).compose(transformer())
                .subscribe(UserLoadedAction.getInstance(), MessageErrorAction.create(this, previousName));
    }

    void onEmailSaveError(String email, Throwable throwable) {
        // The old address is restored first, so `showEmailDialog`, which reads the text view,
        // prefills it with the old address rather than the rejected one.
        emailAddressTextView.setText(email);
        final String errorMessage = getEmailErrorMessage(throwable);
        showEmailDialog(errorMessage);
    }

    @Override
    public void onLoginError(Throwable throwable, LoginContract.LoginProvider provider) {
        // An `ApiException` conflict gets a provider-specific message: Google, or Facebook for any
        // other provider. Other API errors go through `ErrorMessageResolver`, and non-API
        // throwables get a generic message, each shown in an error dialog under a different tag.
        ProgressDialogFragment.dismissProgressDialogNow(getFragmentManager());
        String message;
        if (throwable instanceof ApiException) {
            ApiException ae = (ApiException) throwable;
            if (ae.isConflict()) {
                if (provider == LoginContract.LoginProvider.Google) {
                    message = getResources().getString(R.string.fragment_user_profile_google_conflict);
                } else {
                    message = getResources().getString(R.string.fragment_user_profile_facebook_conflict);
                }
            } else {
                message = ErrorMessageResolver.getMessage(getResources(), ae);
            }
            ErrorDialogFragment.newInstance(message).show(getFragmentManager(), "registerFacebookIdToAccountError");
        } else {
            message = getResources().getString(R.string.generic_error_wtf);
            ErrorDialogFragment.newInstance(message).show(getFragmentManager(), "facebookError");
        }
    }

    /**
     * Results of a load or an update of the user. The repository has stored the user and the
     * screen already shows the new value (loadUser keeps it in step), so nothing more is done.
     */
    static void onUserLoaded(User user) {
    }

    static void onUserUpdated(User user) {
    }

    /**
     * A failed profile load leaves the last shown values in place; the error is only logged.
     */
    static void onProfileError(Throwable throwable) {
        android.util.Log.e("MainUserProfile", "Could not load the user profile", throwable);
    }

    /**
     * The positive button of the image error dialog: emitting on the subject retries the upload.
     */
    static void onSubjectDialogClick(PublishSubject subject, DialogInterface dialogInterface, int which) {
        subject.onNext(which);
    }

    /**
     * Completing the subject ends that stream without emitting, and the image goes back to the
     * stored picture.
     */
    void onRetryCancelled(PublishSubject subject, DialogInterface dialogInterface, int which) {
        subject.onCompleted();
        refreshProfilePicture();
    }

    Observable showImageSaveErrorDialog(Throwable throwable) {
        // The returned subject is driven by the dialog: yes emits through `SubjectClickListener`
        // and no goes through `SubjectDialogClickListener`.
        PublishSubject subject = PublishSubject.create();
        final Resources resources = getResources();
        new AlertDialog.Builder(getContext(), R.style.Theme_AppTheme_Dialog)
                .setTitle(resources.getString(R.string.fragment_main_user_profile_saving_image_failed))
                .setMessage(R.string.try_again)
                .setPositiveButton(android.R.string.yes, SubjectClickListener.create(subject))
                .setNegativeButton(android.R.string.no, SubjectDialogClickListener.create(this, subject))
                .setOnCancelListener(DialogCancelListener.create(this))
                .show();
        return subject;
    }

    Observable withImageRetry(Observable requestWithRetry) {
        // Turns each error into the observable returned by the retry handler.
        return requestWithRetry.flatMap(imageRetryHandler());
    }


    @Override
    public void dismissProgressDialog() {
        ProgressDialogFragment.dismissProgressDialogNow(getFragmentManager());
    }

    /**
     * Facebook linking goes through the presenter, with this fragment passed as the view.
     */
    void onSignInClicked(View v) {
        loginPresenter.loginWithFacebook(this);
    }

    public void savePhoneNumber(String phoneNumber) {
        // Optimistic phone save; the displayed number is kept for `LabelErrorAction` to restore.
        final String previousValue = mobileNumberTextView.getText().toString();
        mobileNumberTextView.setText(phoneNumber);
        userRepository.updateUserPhoneNumber(phoneNumber).compose(transformer())
                .subscribe(UserUpdatedAction.getInstance(), LabelErrorAction.create(this, previousValue));
    }

    void onPhoneSaveError(String phoneNumber, Throwable throwable) {
        // Restores first, so the reopened editor is prefilled with the old number and the mapped
        // message.
        mobileNumberTextView.setText(phoneNumber);
        final String phoneErrorMessage = getPhoneErrorMessage(throwable);
        showPhoneNumberDialog(phoneErrorMessage);
    }

    void onChangePasswordClicked(View v) {
        // A new dialog is created on each click.
        ChangePasswordDialogFragment dialog = new ChangePasswordDialogFragment();
        dialog.show(getFragmentManager(), "changePassword");
    }

    public void saveEmail(String email) {
        // Optimistic email save; the displayed address is kept for `ErrorReportAction`.
        final String previousEmail = emailAddressTextView.getText().toString();
        emailAddressTextView.setText(email);
        userRepository.updateEmailAddress(email)
                .compose(transformer())
                .subscribe(UserDisplayAction.getInstance(), ErrorReportAction.create(this, previousEmail));
    }

    void onNameSaveError(String fullName, Throwable throwable) {
        // The old name is always restored, but only an `ApiException` reopens the editor with a
        // message.
        nameTextView.setText(fullName);
        if (throwable instanceof ApiException) {
            ApiException ae = (ApiException) throwable;
            Resources resources = getResources();
            showNameDialog(ErrorMessageResolver.getMessage(resources, ae));
        }
    }

    void onEmailClicked(View v) {
        showEmailDialog(null);
    }

    void onPhoneClicked(View v) {
        showPhoneNumberDialog(null);
    }

    void onNameClicked(View v) {
        showNameDialog(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reattached here because activity results are delivered before `onResume`, while the
        // presenter is still detached by `onPause`.
        loginPresenter.attachView(this);

        // Every result is offered to the image chooser and the Facebook callback manager before
        // the Google request codes are checked.
        imageChooser.onActivityResult(requestCode, resultCode, data);
        TappMarketApplication app = (TappMarketApplication) getActivity().getApplication();
        app.getCallbackManager().onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_ACCOUNT_PICKER) {
                // The chosen account name comes from the picker's "authAccount" extra.
                String accountName = data.getStringExtra("authAccount");
                // Drops any previous client so only one client stays auto-managed by the activity.
                if (googleApiClient != null) {
                    googleApiClient.stopAutoManage(getActivity());
                    googleApiClient.disconnect();
                }

                googleApiClient = googleApiClientBuilder
                        .addApi(Auth.GOOGLE_SIGN_IN_API, SignInHelper.buildSignInOptions(getResources(), accountName))
                        .build();
                // Second Google step: the sign-in intent for that account, answered under
                // `REQUEST_GET_TOKEN`.
                Intent intent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
                startActivityForResult(intent, REQUEST_GET_TOKEN);
            } else if (requestCode == REQUEST_GET_TOKEN) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                loginPresenter.loginWithGoogle(result);
            }
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_user_profile, container, false);
        bindViews(this, view);
        // Auto-manage ties the future client's connection to the activity's lifecycle, with this
        // fragment as the connection-failure listener.
        googleApiClientBuilder = new GoogleApiClient.Builder(getContext()).enableAutoManage(getActivity(), this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the client built in `onActivityResult`, if any, so it does not outlive the
        // view.
        if (googleApiClient != null) {
            googleApiClient.stopAutoManage(getActivity());
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The presenter is detached while paused. `onResume` and `onActivityResult` attach it
        // again.
        loginPresenter.detachView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go only to the image chooser.
        imageChooser.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

        loginPresenter.attachView(this);

        // The cached user is shown before `loadUser` subscribes for fresh values. `displayUser`
        // needs this user to be non-null.
        User user = userRepository.getCurrentUser();
        displayUser(user);

        loadUser();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Chooser state is saved here and restored at the end of `onViewCreated`.
        imageChooser.saveState(outState);
    }

    @Override
    public void onViewCreated(View view1, Bundle savedInstanceState) {
        super.onViewCreated(view1, savedInstanceState);

        bindViews(this, view1);

        // The chooser is created after binding because it wraps `imageChooserView`.
        imageChooser = new ImageChooserController(imageChooserView, this);
        imageChooser.setListener(ProfileImageListener.create(this));

        // Each listener is built around this fragment; the listener classes choose which handler a
        // tap runs.
        nameLayout.setOnClickListener(ViewClickListener.create(this));
        mobileNumberLayout.setOnClickListener(MainUserProfileEditClickListener.create(this));
        emailAddressLayout.setOnClickListener(MainUserProfileDeleteClickListener.create(this));
        changePasswordButton.setOnClickListener(MainUserProfileSaveClickListener.create(this));
        useFacebookToSignIn.setOnClickListener(MainUserProfileBackClickListener.create(this));
        useGoogleToSignIn.setOnClickListener(MainUserProfileRefreshClickListener.create(this));

        // `savedInstanceState` is null on first creation.
        imageChooser.restoreState(savedInstanceState);
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();

        // Injects this fragment from the activity's retained `UserProfileComponent`.
        RetainedComponentFragment.getComponent(getActivity(), UserProfileComponent.class)
                .injectMainUserProfileFragment(this);
    }

    /**
     * On OK, reads both password fields and passes them to the host context, if that context
     * implements `ChangePasswordListener`.
     */
    public static class ChangePasswordDialogFragment extends DialogFragment {

        @BindView(R.id.oldPasswordEditText)
        TextInputEditText oldPasswordEditText;

        @BindView(R.id.newPasswordEditText)
        TextInputEditText newPasswordEditText;

        private ChangePasswordListener changePasswordListener;

        interface ChangePasswordListener {
            void onPasswordChanged(String oldPassword, String newPassword);
        }

        /**
         * Dismisses the dialog, then passes the old and new password, as typed, to the listener
         * stored in `onAttach`.
         */
        void onChangePasswordConfirmed(DialogInterface dialog, int which) {
            dialog.dismiss();
            String oldPassword = oldPasswordEditText.getText().toString();
            String newPassword = newPasswordEditText.getText().toString();
            changePasswordListener.onPasswordChanged(oldPassword, newPassword);
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            // The listener is kept only when the host context implements the interface; otherwise
            // the field stays unset.
            if (context instanceof ChangePasswordListener) {
                this.changePasswordListener = (ChangePasswordListener) context;
            }
        }

        /**
         * Cancel just closes the dialog; the password stays as it is.
         */
        static void onCancelClicked(DialogInterface dialog, int which) {
            dialog.dismiss();
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            android.view.View view = android.view.View.inflate(getContext(), R.layout.fragment_change_password_dialog, null);
            // Binds the password fields to the inflated view before any button can read them.
            ButterKnife.bind(this, view);
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Theme_AppTheme_Dialog)
                    .setTitle(R.string.fragment_change_password_title)
                    .setView(view)
                    .setPositiveButton(android.R.string.ok, ChangePasswordClickListener.create(this))
                    .setNegativeButton(android.R.string.cancel, ChangePasswordDismissListener.getInstance());
            return builder.create();
        }
    }
}
