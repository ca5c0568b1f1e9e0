/*
 * Shows the password reset screen: a username field and a reset button bound through ButterKnife,
 * with a presenter injected in onCreate. onResume attaches the view, routes button clicks to
 * requestReset and streams each username edit into setUsername; onPause detaches the view. The
 * presenter calls back into the View methods. Success and error are forwarded to the hosting
 * activity when it implements Listener.
 */
package com.dorsarex.tappmarket.ui.passwordReset;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.TextKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.ApiError;
import com.dorsarex.tappmarket.rx.Mappers;

public class PasswordResetFragment extends BaseFragment implements PasswordResetContract.View {

    public interface Listener {
        void onPasswordResetSent();
        void showSignInError(String error);
    }

    @BindView(R.id.usernameEditText)
    EditText usernameEditText;
    @BindView(R.id.resetPassword)
    Button resetPasswordButton;

    PasswordResetContract.Presenter presenter;

    private Unbinder unbinder2;
    private Listener listener;

    /**
     * The username is stored under the "username" key and copied into the field in onCreateView.
     */
    public static PasswordResetFragment newInstance(final String username) {
        final Bundle args = new Bundle();
        final PasswordResetFragment instance = new PasswordResetFragment();
        args.putString("username", username);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Maps a failure to text. An ApiException whose body parses to an ApiError of type
     * "unknown-username" gets the localized string resource. Every other case, including an
     * unparsable body or a non-API error, falls back to the throwable's localized message.
     */
    private String getErrorMessage(Throwable t) {
        String errorMessage;
        if (t instanceof ApiException) {
            final ApiException ex = (ApiException) t;
            final ApiError apiError = ex.parseErrorBody(ApiError.class);
            if (apiError != null) {
                if (apiError.errorDetails.type.equals("unknown-username")) {
                    errorMessage = getString(R.string.controller_password_reset_error_unknown_username);
                } else {
                    errorMessage = t.getLocalizedMessage();
                }
            } else {
                errorMessage = t.getLocalizedMessage();
            }
        } else {
            errorMessage = t.getLocalizedMessage();
        }
        return errorMessage;
    }

    @Override
    public void showLoading() {
        // Both controls are locked while the request runs, so the name cannot be edited and the
        // button cannot be pressed again.
        usernameEditText.setEnabled(false);
        resetPasswordButton.setEnabled(false);
    }

    void onResetClicked(View view) {
        presenter.requestReset();
    }

    @Override
    public void showError(Throwable t) {
        // Controls are unlocked so the user can correct the name and retry; the message reaches
        // the activity only when it is a Listener.
        usernameEditText.setEnabled(true);
        resetPasswordButton.setEnabled(true);
        if (listener != null) {
            listener.showSignInError(getErrorMessage(t));
        }
    }

    @Override
    public void setResetEnabled(boolean enabled) {
        resetPasswordButton.setEnabled(enabled);
    }

    @Override
    public void showSuccess() {
        if (listener != null) {
            listener.onPasswordResetSent();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener stays null when the host activity does not implement Listener, and success
        // and error are then not forwarded.
        if (activity instanceof Listener) {
            listener = (Listener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onResume uses the presenter; each onCreate builds a new
        // component and so a new presenter.
        PasswordResetComponentImpl.builder().applicationComponent(TappMarketApplication.getComponent())
                .build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_password_reset, container, false);
        unbinder2 = ButterKnife.bind(this, view);
        // Turning off autotext and capitalization keeps the username exactly as typed.
        usernameEditText.setKeyListener(TextKeyListener.getInstance(false, TextKeyListener.Capitalize.NONE));
        usernameEditText.setText(getArguments().getString("username"));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder2.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching first makes the presenter replay the current username and set the button state
        // before clicks or edits arrive.
        presenter.attachView(this);
        resetPasswordButton.setOnClickListener(ResetClickListener.create(this));
        // Forward text changes of the username field to the presenter.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(usernameEditText).map(Mappers.toStringFunc()).subscribe(UsernameChangeAction.create(presenter));
    }
}
