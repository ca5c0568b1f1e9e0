/*
 * Onboarding page with three balloons above a title and description taken from its fragment
 * arguments. Through OnboardingAnimatable, animateIn pops the balloons in one after another and
 * clears the animating flag, and animateOut pops them out at most once until the next animateIn. A
 * smaller layout is used when ScreenUtils reports a screen size of 800 or less, and balloon
 * animations are cancelled when the view is destroyed.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.util.ScreenUtils;

public class OnboardingBrowseFragment extends BaseFragment implements OnboardingAnimatable {
    /**
     * Set by animateOut and cleared by animateIn, so repeated animateOut calls start the exit
     * animations only once.
     */
    boolean animating = false;

    @BindView(R.id.bottom_text)
    OnBoardingTitleDescriptionView titleDescriptionView;

    @BindView(R.id.onboarding_balloon_1)
    View balloon1;

    @BindView(R.id.onboarding_balloon_2)
    View balloon2;

    @BindView(R.id.onboarding_balloon_3)
    View balloon3;


    public OnboardingBrowseFragment() {
        // Required empty public constructor
    }

    public static OnboardingBrowseFragment newInstance(int titleResId, int descriptionResId) {
        OnboardingBrowseFragment fragment = new OnboardingBrowseFragment();
        fragment.setArguments(OnboardingArguments.createArguments(titleResId, descriptionResId));
        return fragment;
    }

    @Override public void animateOut() {
        // Gated on balloon1, the first balloon animated in, whereas the agent page checks its last
        // balloon.
        if (!animating && balloon1.getVisibility() == View.VISIBLE) {
            animating = true;
            FragmentActivity activity = getActivity();
            AnimationHelper.startAnimation(activity, R.anim.bloop_out, balloon1, 0, View.INVISIBLE);
            AnimationHelper.startAnimation(activity, R.anim.bloop_out, balloon2, 5, View.INVISIBLE);
            AnimationHelper.startAnimation(activity, R.anim.bloop_out, balloon3, 10, View.INVISIBLE);
        }
    }

    @Override public void animateIn() {
        FragmentActivity activity = getActivity();
        AnimationHelper.startAnimation(activity, R.anim.bloop_in, balloon1, 0, View.VISIBLE);
        AnimationHelper.startAnimation(activity, R.anim.bloop_in, balloon2, 50, View.VISIBLE);
        AnimationHelper.startAnimation(activity, R.anim.bloop_in, balloon3, 100, View.VISIBLE);

        // Cleared only after the enter animations have started, which re-arms animateOut.
        animating = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // A reported size of exactly 800 still takes the small layout.
        if (ScreenUtils.getScreenSize(getContext()) <= 800) {
            view = inflater.inflate(R.layout.small_screen_fragment_onboarding_browse, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_onboarding_browse, container, false);
        }
        bindViews(this, view);
        return view;
    }

    @Override public void onDestroyView() {
        // Stops the balloon animations before the superclass tears the view down.
        AnimationHelper.cancelAnimation(balloon1);
        AnimationHelper.cancelAnimation(balloon2);
        AnimationHelper.cancelAnimation(balloon3);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title and description come from the resource ids that newInstance put in the
        // arguments.
        titleDescriptionView.showPage(OnboardingArguments.from(getArguments()));
    }

}
