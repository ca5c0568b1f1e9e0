/*
 * Onboarding page with four balloon circles above a title and description taken from its fragment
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

public class OnboardingAgentFragment extends BaseFragment implements OnboardingAnimatable {
    /**
     * Set by animateOut and cleared by animateIn, so only the first animateOut after each
     * animateIn starts the exit animations.
     */
    boolean animating = false;

    @BindView(R.id.bottom_text)
    OnBoardingTitleDescriptionView titleDescriptionView;

    @BindView(R.id.onboarding_balloon_1)
    ShadowCircleView balloon1;

    @BindView(R.id.onboarding_balloon_2)
    ShadowCircleView balloon2;

    @BindView(R.id.onboarding_balloon_3)
    ShadowCircleView balloon3;

    @BindView(R.id.onboarding_balloon_4)
    ShadowCircleView balloon4;

    public OnboardingAgentFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the resource ids in the arguments so they survive when the system re-creates the
     * fragment through the empty constructor.
     */
    public static OnboardingAgentFragment newInstance(int titleResId, int descriptionResId) {
        OnboardingAgentFragment fragment = new OnboardingAgentFragment();
        fragment.setArguments(OnboardingArguments.createArguments(titleResId, descriptionResId));
        return fragment;
    }

    @Override public void animateOut() {
        // The gate is balloon4's visibility, so nothing runs once the last balloon is already
        // hidden.
        if (!animating && balloon4.getVisibility() == View.VISIBLE) {
            animating = true;
            FragmentActivity activity = getActivity();
            AnimationHelper.startAnimation(activity, R.anim.bloop_out, balloon1, 0, View.INVISIBLE);
            AnimationHelper.startAnimation(activity, R.anim.bloop_out, balloon2, 5, View.INVISIBLE);
            AnimationHelper.startAnimation(activity, R.anim.bloop_out, balloon3, 10, View.INVISIBLE);
            AnimationHelper.startAnimation(activity, R.anim.bloop_out, balloon4, 15, View.INVISIBLE);
        }
    }

    @Override public void animateIn() {
        FragmentActivity activity = getActivity();
        AnimationHelper.startAnimation(activity, R.anim.bloop_in, balloon1, 0, View.VISIBLE);
        AnimationHelper.startAnimation(activity, R.anim.bloop_in, balloon2, 50, View.VISIBLE);
        AnimationHelper.startAnimation(activity, R.anim.bloop_in, balloon3, 100, View.VISIBLE);
        AnimationHelper.startAnimation(activity, R.anim.bloop_in, balloon4, 150, View.VISIBLE);
        animating = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // A reported size of exactly 800 still takes the small layout, while 801 takes the regular
        // one.
        if (ScreenUtils.getScreenSize(getContext()) <= 800) {
            view = inflater.inflate(R.layout.small_screen_fragment_onboarding_agent, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_onboarding_agent, container, false);
        }
        bindViews(this, view);
        return view;
    }

    @Override public void onDestroyView() {
        // Stops the balloon animations while the bound views can still be reached, before the
        // superclass tears the view down.
        AnimationHelper.cancelAnimation(balloon1);
        AnimationHelper.cancelAnimation(balloon2);
        AnimationHelper.cancelAnimation(balloon3);
        AnimationHelper.cancelAnimation(balloon4);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title and description come from the resource ids that newInstance put in the
        // arguments.
        titleDescriptionView.showPage(OnboardingArguments.from(getArguments()));
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
