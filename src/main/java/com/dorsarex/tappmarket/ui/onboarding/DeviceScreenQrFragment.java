/*
 * Animates the QR scanning screen inside the onboarding device frame. animateIn fades the sharp
 * hand in, fades the blurred hand out, and fades the red viewfinder in and then out. animateOut
 * swaps the sharp hand for the blurred one. The handAnimated flag links the two, so animateOut
 * runs at most once after each animateIn.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;

public class DeviceScreenQrFragment extends BaseFragment implements OnboardingAnimatable {
    @BindView(R.id.viewfinder_red)
    ImageView viewfinderRed;

    @BindView(R.id.viewfinder_white)
    ImageView viewfinderWhite;

    @BindView(R.id.hand_normal)
    ImageView handNormal;

    @BindView(R.id.hand_blurry)
    ImageView handBlurry;
    /**
     * Set when animateOut runs and cleared by animateIn, so repeated animateOut calls between two
     * animateIn calls start the swap only once.
     */
    private boolean handAnimated = false;


    public DeviceScreenQrFragment() {
        // Required empty public constructor
    }

    public static DeviceScreenQrFragment newInstance() {
        return new DeviceScreenQrFragment();
    }

    @Override
    public void animateOut() {
        // Skips the swap when the sharp hand is not visible.
        if (!handAnimated && handNormal.getVisibility() == View.VISIBLE) {
            FragmentActivity activity = getActivity();
            AnimationHelper.startAnimationWithVisibility(activity, R.anim.fade_in, handBlurry,
                    0, 100, View.INVISIBLE, View.VISIBLE);
            AnimationHelper.startAnimationWithVisibility(activity, R.anim.fade_out, handNormal,
                    0, 150, View.VISIBLE, View.INVISIBLE);
            handAnimated = true;
        }
    }

    @Override
    public void animateIn() {
        FragmentActivity activity = getActivity();
        AnimationHelper.startAnimationWithVisibility(activity, R.anim.fade_in, handNormal,
                0, 150, View.INVISIBLE, View.VISIBLE);
        AnimationHelper.startAnimationWithVisibility(activity, R.anim.fade_out, handBlurry,
                10, 100, View.VISIBLE, View.INVISIBLE);
        // The red viewfinder gets two calls with swapped visibility arguments, fading in first and
        // then fading out.
        AnimationHelper.startAnimationWithVisibility(activity, R.anim.fade_in, viewfinderRed,
                0, 100, View.INVISIBLE, View.VISIBLE);
        AnimationHelper.startAnimationWithVisibility(activity, R.anim.fade_out, viewfinderRed,
                110, 500, View.VISIBLE, View.INVISIBLE);
        // Re-arms animateOut for the next transition away from this page.
        handAnimated = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_onboarding_device_content_qr, container, false);
        bindViews(this, view);
        return view;
    }
}
