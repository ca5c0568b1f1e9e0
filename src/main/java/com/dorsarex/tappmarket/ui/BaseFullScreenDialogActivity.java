/*
 * Abstract activity laid out as a full screen dialog. onCreate sets the layout from
 * getLayoutResId, binds the views and puts a close icon on the toolbar. The bound views switch
 * between the main content, a progress overlay, an inline error and an initialization error whose
 * retry button calls the subclass's reload. showErrorMessage and onStateChanged are the
 * StringCallback and BooleanPairCallback entry points. backEnabled gates both the hardware back
 * key and the toolbar close button.
 */
package com.dorsarex.tappmarket.ui;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.AssertUtils;

/**
 * Full screen dialog activity with progress, error and retry views.
 */
public abstract class BaseFullScreenDialogActivity extends BaseActionBarActivity implements StringCallback, BooleanPairCallback {

    @BindView(R.id.mainView)
    protected View mainView;

    @BindView(R.id.error_text_view)
    TextView initializationErrorTextView;

    @BindView(R.id.view_error)
    View errorView;

    @BindView(R.id.progressView)
    View progressView;

    @BindView(R.id.errorTextView)
    TextView errorTextView;

    @BindView(R.id.button_try_again)
    Button retryButton;

    @BindView(R.id.initializationErrorView)
    View initializationErrorView;

    private boolean backEnabled = true;

    @Override
    public void showErrorMessage(final String error) {
        // Shows the inline error with the message. Nothing in this class hides it again.
        AssertUtils.requireNonNull(errorView).setVisibility(View.VISIBLE);
        AssertUtils.requireNonNull(errorTextView).setText(error);
    }

    /**
     * @param loading whether the progress view is shown or faded out
     * @param color   whether it fades in over a translucent background instead of showing on white
     */
    @Override
    public void onStateChanged(final boolean loading, final boolean color) {
        // The loading branch makes the overlay visible and focusable. The hiding branch removes
        // focusability before fading the overlay out.
        final View resolvedProgressView = AssertUtils.requireNonNull(progressView);

        if (loading) {
            resolvedProgressView.setVisibility(View.VISIBLE);
            resolvedProgressView.setFocusable(true);
            resolvedProgressView.setFocusableInTouchMode(true);

            if (color) {
                // Colored path: the overlay starts fully transparent over the translucent
                // background and fades to opaque, and alpha is set to 1 when the fade ends.
                final ViewPropertyAnimatorCompat viewPropertyAnimatorCompat = ViewCompat.animate(resolvedProgressView);
                resolvedProgressView.setBackgroundColor(0x40000000);
                resolvedProgressView.requestFocus();
                ViewCompat.setAlpha(resolvedProgressView, 0.0F);
                viewPropertyAnimatorCompat.alpha(1.0F);
                viewPropertyAnimatorCompat.setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(final View view) {

                    }

                    @Override
                    public void onAnimationEnd(final View view) {
                        // Uses the progressView field rather than the animated view argument. Both
                        // refer to the same overlay here.
                        ViewCompat.setAlpha(progressView, 1.0F);
                    }

                    @Override
                    public void onAnimationCancel(final View view) {

                    }
                });
            } else {
                // Plain path: the overlay is shown at once on white, with no animation and no
                // alpha change.
                resolvedProgressView.setBackgroundColor(android.support.v4.app.ActivityCompat.getColor(this, R.color.white));
                resolvedProgressView.setVisibility(View.VISIBLE);
            }
        } else {
            resolvedProgressView.setFocusable(false);
            resolvedProgressView.setFocusableInTouchMode(false);
            resolvedProgressView.clearFocus();

            final ViewPropertyAnimatorCompat viewPropertyAnimatorCompat = ViewCompat.animate(resolvedProgressView);
            // The hide fade also runs over the translucent background.
            resolvedProgressView.setBackgroundColor(0x40000000);
            resolvedProgressView.requestFocus();
            viewPropertyAnimatorCompat.alpha(0.0F);
            viewPropertyAnimatorCompat.setListener(new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(final View view) {

                }

                @Override
                public void onAnimationEnd(final View view) {
                    // Alpha goes back to 1 before the view becomes GONE, so a later plain show is
                    // not left transparent.
                    ViewCompat.setAlpha(view, 1.0F);
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(final View view) {

                }
            });
        }
    }

    // Called when the user retries after an initialization error
    public abstract void reload();

    /**
     * Subclasses may return another layout, but it needs R.id.toolbar, because onCreate sets the
     * close icon through the toolbar.
     */
    protected int getLayoutResId() {
        return R.layout.layout_full_screen_dialog_with_coordinator_layout;
    }

    @Override
    public void onBackPressed() {
        if (backEnabled) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: the layout must be set before binding, and the toolbar must exist
        // before setNavigationIconRes makes it the action bar.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        setNavigationIconRes(R.drawable.ic_close_white_24dp);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result;

        if (item.getItemId() == android.R.id.home) {
            if (backEnabled) {
                // With back disabled, the home click is still consumed, so it does nothing.
                finish();
            }

            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    public void showInitializationError(final String error) {
        // Each view is null-checked, so this works even when some of these views are missing.
        if (mainView != null) {
            mainView.setVisibility(View.GONE);
        }

        if (initializationErrorTextView != null) {
            initializationErrorTextView.setText(error);
        }

        if (initializationErrorView != null) {
            initializationErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Optional
    @OnClick(R.id.button_try_again)
    void onRetryClicked() {
        if (mainView != null) {
            mainView.setVisibility(View.VISIBLE);
        }

        if (initializationErrorView != null) {
            initializationErrorView.setVisibility(View.GONE);
        }

        // The main content is shown and the error hidden before reload runs, so reload can replace
        // them with progress or a new error.
        reload();
    }
}
