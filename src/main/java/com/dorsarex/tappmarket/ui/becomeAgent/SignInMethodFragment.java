/*
 * Shows the sign-in choice: three buttons share one click listener, and a terms line is filled
 * from the first support-instruction response. Sign-in and registration open
 * SignInRegisterActivity from the host activity, and BecomeAgentActivity reads their results. Home
 * opens the home screen and closes the host.
 */
package com.dorsarex.tappmarket.ui.becomeAgent;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.support.SupportInstruction;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.signInAndRegister.SignInRegisterActivity;
import com.dorsarex.tappmarket.util.LocaleUtils;
import com.dorsarex.tappmarket.util.StringUtils;

/**
 * First step of becoming an agent for someone who is not signed in: sign in to an existing account
 * or register a new one (both in SignInRegisterActivity, whose result the host activity reads), or
 * go back home. The terms of service are shown below.
 */
public class SignInMethodFragment extends BaseFragment {

    private static final String TAG = "SignInMethodFragment";

    /**
     * Only these two are bound by bindViews. The sign-in and register buttons are looked up by id
     * in onViewCreated.
     */
    View homeButton;
    TextView termsOfService;

    public static SignInMethodFragment newInstance() {
        return new SignInMethodFragment();
    }

    static void logInstructionError(Throwable throwable) {
        // The terms text is optional, so a failed load is only logged.
        Log.e(TAG, "Could not load the support instructions", throwable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sign_in_method, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(this, view);

        // One listener instance serves all three buttons.
        View.OnClickListener clickListener = SignInMethodClickListener.create(this);
        view.findViewById(R.id.button_sign_in).setOnClickListener(clickListener);
        view.findViewById(R.id.button_register).setOnClickListener(clickListener);
        homeButton.setOnClickListener(clickListener);

        termsOfService.setMovementMethod(LinkMovementMethod.getInstance());
        // take(1) keeps only the first response. A failure goes to SignInMethodErrorHandler and
        // leaves the terms line as the layout defines it.
        getApp().getTappMarketService().getSupportInstructions(LocaleUtils.getLanguageCode())
                .take(1)
                .map(SignInMethodInstructionMapper.create(this))
                .compose(transformer())
                .subscribe(SignInMethodSpannedConsumer.create(this), SignInMethodErrorHandler.getInstance());
    }

    /**
     * Branches on the clicked view's id. Ids other than the three buttons do nothing.
     */
    void onViewClicked(View view) {
        Activity activity = getActivity();
        // A detached fragment has no activity to start anything from, so the click is dropped.
        if (activity == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.button_sign_in) {
            SignInRegisterActivity.start(activity);
        } else if (id == R.id.button_register) {
            SignInRegisterActivity.startForRegistration(activity);
        } else if (id == R.id.homeButton) {
            HomeActivity.Companion.launchDefault(activity);
            // Closes the host, so going back from home does not return to this step.
            activity.finish();
        }
    }

    Spanned toInstructionText(SupportInstruction instruction) {
        return StringUtils.buildTermsText(getResources(), instruction);
    }

    /**
     * A null text hides the line; any other text shows it.
     */
    void showInstructionText(Spanned text) {
        termsOfService.setText(text);
        termsOfService.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }
}
