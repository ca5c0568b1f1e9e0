/*
 * Shows the QR onboarding page: a card plus a title and description taken from the arguments set
 * in newInstance. onCreateView chooses the small-screen layout at a reported size of 800 or less,
 * then binds the views. animateIn brings the card in after a 200 ms delay and re-arms animateOut.
 * animateOut plays the card's exit only once, and only while the card is visible.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.util.ScreenUtils;

public class OnboardingQrFragment extends BaseFragment implements OnboardingAnimatable {

    public static OnboardingQrFragment newInstance(final int titleId, final int descriptionId) {
        final OnboardingQrFragment fragment = new OnboardingQrFragment();
        fragment.setArguments(OnboardingArguments.createArguments(titleId, descriptionId));
        return fragment;
    }

    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.bottom_text)
    OnBoardingTitleDescriptionView titleDescriptionView;

    boolean animatedOut = false;

    @Override
    public void animateOut() {
        // The visibility check matters because startAnimation would set a hidden card VISIBLE for
        // the duration of the exit animation. A card not yet shown, or already hidden, is
        // therefore left alone.
        if (!animatedOut && cardView.getVisibility() == View.VISIBLE) {
            animatedOut = true;

            AnimationHelper.startAnimation(getActivity(), R.anim.bloop_out, cardView, 0, View.INVISIBLE);
        }
    }

    @Override
    public void animateIn() {
        // The card waits 200 ms and stays INVISIBLE until then, because startAnimation derives
        // that start state from the VISIBLE end.
        AnimationHelper.startAnimation(getActivity(), R.anim.bloop_in, cardView, 200, View.VISIBLE);
        animatedOut = false;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        View view;

        if (ScreenUtils.getScreenSize(getContext()) <= 800) {
            view = inflater.inflate(R.layout.small_screen_fragment_onboarding_qr, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_onboarding_qr, container, false);
        }

        bindViews(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops any running card animation while the view is being torn down.
        AnimationHelper.cancelAnimation(cardView);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the title and description from the ids that newInstance stored, using the views
        // bound in onCreateView.
        titleDescriptionView.showPage(OnboardingArguments.from(getArguments()));
    }
}
