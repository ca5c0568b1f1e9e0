/*
 * Shows the deposit tabs to a signed-in user, or a sign-in prompt otherwise, choosing between the
 * two layouts in a ViewAnimator. For a signed-in user it builds a DepositPagerAdapter with the
 * promo code and the user. It attaches that adapter to the ViewPager and tab strip, then selects
 * the tab requested in its arguments. Activity results it receives are passed down to every child
 * fragment.
 */
package com.dorsarex.tappmarket.ui.deposit;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.ui.signInAndRegister.SignInRegisterActivity;

import java.util.List;

public class DepositFragment extends BaseFragment
{
    MenuItem menuItem;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.view_animator)
    ViewAnimator viewAnimator;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.layout_sign_in)
    LinearLayout layoutSignIn;
    @BindView(R.id.button_sign_in)
    Button buttonSignIn;

    private DepositPagerAdapter pagerAdapter;

    /**
     * Arguments use the same keys as DepositActivity's extras; the framework keeps the Bundle and
     * hands it back after the fragment is recreated.
     */
    public static DepositFragment newInstance(String promoCode, int tabIndex)
    {
        Bundle bundle = new Bundle();
        bundle.putString("PROMO_CODE", promoCode);
        bundle.putInt("TAB_INDEX", tabIndex);
        DepositFragment fragment = new DepositFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Maps the requested tab to the adapter's own position for it, so the pager position comes
     * from the adapter rather than from these numbers: 0 is deposit, 1 promo code, 2 transfer. Any
     * other value, including the default -1, leaves the pager where it is. This is only called
     * once pagerAdapter has been set.
     */
    private void selectTab(int tab)
    {
        switch (tab)
        {
            case 0:
                viewPager.setCurrentItem(pagerAdapter.getDepositTabIndex());
                break;
            case 1:
                viewPager.setCurrentItem(pagerAdapter.getPromoCodeTabIndex());
                break;
            case 2:
                viewPager.setCurrentItem(pagerAdapter.getTransferTabIndex());
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing while no menu item is held.
     */
    private void updateMenuItemVisibility(boolean isVisible)
    {
        if(menuItem != null)
        {
            menuItem.setVisible(isVisible);
        }
    }

    void onSignInClick(View view)
    {
        SignInRegisterActivity.start(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Forward results to the child fragments of the pager
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        // Both a null list and null entries are skipped.
        if (fragments != null)
        {
            for (Fragment fragment : fragments)
            {
                if (fragment != null)
                {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Keeps this instance across configuration changes, so fields such as pagerAdapter survive
        // while the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_deposit, container, false);

        bindViews(this, view);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);

        bindViews(this, view);

        ViewCompat.setElevation(tabs, getResources().getDimension(R.dimen.toolbar_elevation));

        String promoCode = getArguments().getString("PROMO_CODE");
        int tabIndex = getArguments().getInt("TAB_INDEX", -1);
        
        User user = getApp().getUserRepository().getCurrentUser();
        // With no current user, no adapter is created and no tab selection happens.
        if(user == null)
        {
            viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(layoutSignIn));
            buttonSignIn.setOnClickListener(this::onSignInClick);
        }
        else
        {
            viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(layoutContent));
            // The menu item is made visible for agents and hidden for other users.
            updateMenuItemVisibility(user.isAgent());

            pagerAdapter = new DepositPagerAdapter(getChildFragmentManager(), getResources(), promoCode, user);
            viewPager.setAdapter(pagerAdapter);
            tabs.setupWithViewPager(viewPager);

            // Runs after the adapter is attached, since ViewPager ignores setCurrentItem while it
            // has no adapter.
            selectTab(tabIndex);
        }
    }

    @Override
    protected void onInitialize()
    {
        super.onInitialize();
        // Through DepositComponent this injects nothing into the fragment.
        RetainedComponentFragment.getComponent(getActivity(), DepositInjector.class).inject(this);
    }
}
