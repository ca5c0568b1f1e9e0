/*
 * Shows the static welcome page. It inflates a single layout, binds the logo and the
 * title/description view, and then fills the text from the resource ids that newInstance stored in
 * the arguments. It does not implement OnboardingAnimatable, so the caching adapter's animate
 * calls skip it.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;

public class OnboardingWelcomeFragment extends BaseFragment {

    public static OnboardingWelcomeFragment newInstance(final int titleId, final int descriptionId) {
        final OnboardingWelcomeFragment fragment = new OnboardingWelcomeFragment();
        fragment.setArguments(OnboardingArguments.createArguments(titleId, descriptionId));
        return fragment;
    }

    @BindView(R.id.pageLogo)
    ImageView pageLogo;
    @BindView(R.id.bottom_text)
    OnBoardingTitleDescriptionView titleDescriptionView;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // Unlike the other onboarding pages, there is no small-screen variant; every screen size
        // uses this one layout.
        final View view = inflater.inflate(R.layout.fragment_onboarding_welcome, container, false);
        bindViews(this, view);

        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // OnboardingArguments.from reads back the title and description ids that createArguments
        // wrote in newInstance.
        titleDescriptionView.showPage(OnboardingArguments.from(getArguments()));
    }
}
