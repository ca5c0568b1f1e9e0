/*
 * Shows one onboarding page with a card, a map pin and its shadow, plus a title and description
 * read from the fragment's arguments. newInstance packs the two resource ids into the arguments.
 * onCreateView picks a smaller layout when ScreenUtils reports a size of 800 or less, then binds
 * the views. animateIn plays entry animations on the three views and clears animatedOut.
 * animateOut plays exit animations only once until the next animateIn.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.util.ScreenUtils;

public class OnboardingFindFragment extends BaseFragment implements OnboardingAnimatable {

    public static OnboardingFindFragment newInstance(final int titleId, final int descriptionId) {
        final OnboardingFindFragment fragment = new OnboardingFindFragment();
        fragment.setArguments(OnboardingArguments.createArguments(titleId, descriptionId));
        return fragment;
    }

    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.onboarding_map_pin)
    ImageView onboardingMapPin;
    @BindView(R.id.onboarding_pin_shadow)
    ImageView onboardingPinShadow;
    @BindView(R.id.bottom_text)
    OnBoardingTitleDescriptionView titleDescriptionView;

    /**
     * Makes repeated animateOut calls between two animateIn calls start the exit animations only
     * once.
     */
    boolean animatedOut = false;

    @Override
    public void animateOut() {
        if (!animatedOut) {
            animatedOut = true;

            final FragmentActivity activity = getActivity();
            AnimationHelper.startAnimation(activity, R.anim.bloop_out, cardView, 0, View.INVISIBLE);

            AnimationHelper.startAnimation(activity, R.anim.sky_drop_out, onboardingMapPin, 0, View.INVISIBLE);

            // The start visibility passed here is 0, which equals View.VISIBLE. So the shadow is
            // shown as the circle-out animation begins and becomes INVISIBLE at the end. Duration
            // 0 keeps the resource's duration.
            AnimationHelper.startAnimationWithVisibility(activity,
                                                         R.anim.circle_out,
                                                         onboardingPinShadow,
                                                         0,
                                                         0,
                                                         0,
                                                         View.INVISIBLE);
        }
    }

    @Override
    public void animateIn() {
        final FragmentActivity activity = getActivity();
        // The card waits 100 ms while the pin and shadow start at once. Because the end state is
        // VISIBLE, startAnimation sets the card INVISIBLE until its animation begins.
        AnimationHelper.startAnimation(activity, R.anim.bloop_in, cardView, 100, View.VISIBLE);

        AnimationHelper.startAnimation(activity, R.anim.sky_drop_in, onboardingMapPin, 0, View.VISIBLE);

        // Unlike the exit path, this sets the shadow animation's duration to 100 ms and hides the
        // shadow until it starts.
        AnimationHelper.startAnimationWithVisibility(activity,
                                                     R.anim.circle_in,
                                                     onboardingPinShadow,
                                                     0,
                                                     100,
                                                     View.INVISIBLE,
                                                     View.VISIBLE);
        // Cleared only after the entry animations are started, so the next animateOut is allowed
        // to run again.
        animatedOut = false;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        View view;

        // A reported size of exactly 800 still gets the small-screen layout; 801 and above get the
        // regular one.
        if (ScreenUtils.getScreenSize(getContext()) <= 800) {
            view = inflater.inflate(R.layout.small_screen_fragment_onboarding_find, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_onboarding_find, container, false);
        }

        bindViews(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops any in-flight animations on the three views before the base class handles view
        // teardown.
        AnimationHelper.cancelAnimation(cardView);
        AnimationHelper.cancelAnimation(onboardingMapPin);
        AnimationHelper.cancelAnimation(onboardingPinShadow);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on onCreateView having already called bindViews for titleDescriptionView.
        titleDescriptionView.showPage(OnboardingArguments.from(getArguments()));
    }
}
