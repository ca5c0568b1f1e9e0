/*
 * Implements TopLevelView for the drawer header. showUser and showBalance fill it from a User and
 * a Balance, and the other TopLevelView calls map onto its three ViewAnimators. Button clicks go
 * to an optional Listener; with none set, they do nothing. init leaves the header signed out with
 * its content shown, so it is usable before any user data arrives. The message count and badge
 * calls are accepted but change nothing here.
 */
package com.dorsarex.tappmarket.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.ui.MessageCountBadge;
import com.dorsarex.tappmarket.ui.TopLevelView;
import com.dorsarex.tappmarket.util.MarketUrls;
import com.squareup.picasso.Picasso;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Drawer header: the signed-in user's name, phone, picture and balance with a deposit button, or
 * a sign-in button when nobody is signed in. navigationDrawerHeader switches between loading
 * (child 0) and content (child 1); viewAnimatorBalance between balance progress (0) and balance
 * (1); signInBalanceAnimator between the sign-in button (0) and the balance part (1).
 */
public class NavigationDrawerHeader extends FrameLayout implements TopLevelView {

    /**
     * Clicks on the header's buttons.
     */
    public interface Listener {
        void onSignInClick();

        void onDepositClick();

        void onEditProfileClick();
    }

    @BindView(R.id.nameTextView) TextView nameTextView;
    @BindView(R.id.phoneNumberTextView) TextView phoneNumberTextView;
    @BindView(R.id.userImageView) ImageView userImageView;
    @BindView(R.id.loadingView) View loadingView;
    @BindView(R.id.navigationDrawerHeader) ViewAnimator navigationDrawerHeader;
    @BindView(R.id.contentView) View contentView;
    @BindView(R.id.depositButton) View depositButton;
    @BindView(R.id.signInButton) View signInButton;
    @BindView(R.id.editProfileImage) View editProfileImage;
    @BindView(R.id.progress_indicator) View balanceProgressIndicator;
    @BindView(R.id.animator_balance) ViewAnimator viewAnimatorBalance;
    @BindView(R.id.balanceContentView) View balanceContentView;
    @BindView(R.id.balanceTextView) TextView balanceTextView;
    @BindView(R.id.animator_sign_in_balance) ViewAnimator signInBalanceAnimator;

    private Listener listener;

    public NavigationDrawerHeader(Context context) {
        super(context);
        init();
    }

    public NavigationDrawerHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NavigationDrawerHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_navigation_drawer_header, this);
        // Must follow inflate, because ButterKnife looks up the @BindView ids among the inflated
        // children and throws if a required one is missing.
        ButterKnife.bind(this);
        // Each click handler reads the listener field at click time, so a listener set after init
        // is still reached.
        signInButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSignInClick();
                }
            }
        });
        depositButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDepositClick();
                }
            }
        });
        editProfileImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEditProfileClick();
                }
            }
        });
        // The header starts signed out: empty texts, the placeholder picture and the sign-in
        // button, with content shown because showUser ends in showContent.
        showUser(null);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void showProgress() {
        // Switches only the balance animator; the rest of the header stays as it is.
        viewAnimatorBalance.setDisplayedChild(viewAnimatorBalance.indexOfChild(balanceProgressIndicator));
    }

    @Override
    public void setCount(int i) {
        // The count is shown through showMessageBadge on the toggle, not in the header.
    }

    /**
     * A null balance (signed out or not loaded) keeps the progress shown.
     */
    @Override
    public void showBalance(Balance balance) {
        if (balance != null) {
            balanceTextView.setText(balance.formattedBalance());
            viewAnimatorBalance.setDisplayedChild(viewAnimatorBalance.indexOfChild(balanceContentView));
        } else {
            showProgress();
        }
    }

    /**
     * A null user shows the sign-in button instead of name, phone and balance.
     */
    @Override
    public void showUser(User user) {
        if (user == null) {
            nameTextView.setText(null);
            phoneNumberTextView.setText(null);
            userImageView.setImageResource(R.drawable.ic_empty_24dp);
            // The edit-profile image is hidden while signed out and shown again once a user is
            // set.
            editProfileImage.setVisibility(GONE);
            signInBalanceAnimator.setDisplayedChild(signInBalanceAnimator.indexOfChild(signInButton));
        } else {
            nameTextView.setText(user.name);
            phoneNumberTextView.setText(user.phoneNumber);
            // Without a picture id there is nothing to load, so the placeholder is set directly.
            // With an id, Picasso shows the placeholder until the picture arrives.
            if (user.profilePictureId != null) {
                Picasso.with(getContext())
                        .load(MarketUrls.getProfilePictureUrl(user.userId, user.profilePictureId))
                        .placeholder(R.drawable.ic_empty_24dp)
                        .into(userImageView);
            } else {
                userImageView.setImageResource(R.drawable.ic_empty_24dp);
            }
            editProfileImage.setVisibility(VISIBLE);
            // For a signed-in user, the balance part replaces the sign-in button. What shows
            // inside it depends on the latest showBalance or showProgress call.
            signInBalanceAnimator.setDisplayedChild(signInBalanceAnimator.indexOfChild(viewAnimatorBalance));
        }
        // Every showUser call, signed in or not, leaves the loading view.
        showContent();
    }

    @Override
    public void showMessageBadge(MessageCountBadge countBadge) {
        // The header itself shows no badge; the drawer toggle carries it.
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Only true changes anything. When refreshing ends, the progress stays shown until
        // showBalance delivers a non-null balance.
        if (refreshing) {
            showProgress();
        }
    }

    @Override
    public boolean handleTouch(MotionEvent ev) {
        // Never consumes a touch, so touches go on as they would without the header.
        return false;
    }

    @Override
    public void showContent() {
        navigationDrawerHeader.setDisplayedChild(navigationDrawerHeader.indexOfChild(contentView));
    }

    @Override
    public void hideContent() {
        navigationDrawerHeader.setDisplayedChild(navigationDrawerHeader.indexOfChild(loadingView));
    }

    @Override
    public boolean isBlocked() {
        // Always false: the header never reports itself blocked.
        return false;
    }

    @Override
    public void refresh() {
        // Only shows the balance progress; no data is loaded here, so the progress stays until
        // showBalance is called with a balance.
        showProgress();
    }

    @Override
    public void dismiss() {
        // Dismissing goes back to the loading view, and a later showUser brings the content back.
        hideContent();
    }
}
