/*
 * Runs a multi-step bus ticket purchase in one fragment container: ticket list, trip details,
 * contact details, review, then a hand-off to BusTicketSaleActivity. Each step fragment reports
 * completion through onResult. The activity picks the next screen from the type of the fragment
 * currently in the container and pushes it onto the back stack. Fragments read the shared request,
 * product and inquiry response through the getters. These come from the launching intent on first
 * creation and from the saved bundle after recreation. Toolbar title and stepper position are
 * recomputed from the current fragment after each back press and whenever a step fragment asks.
 */
package com.dorsarex.tappmarket.busTickets.views;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.busTickets.callbacks.DismissCallback;
import com.dorsarex.tappmarket.busTickets.callbacks.JourneyCallback;
import com.dorsarex.tappmarket.busTickets.models.BusInquiryResponse;
import com.dorsarex.tappmarket.busTickets.models.Journey;
import com.dorsarex.tappmarket.busTickets.models.Request;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.ui.BaseChildActivity;
import com.dorsarex.tappmarket.ui.BooleanPairCallback;
import com.dorsarex.tappmarket.ui.StringCallback;

import java.text.SimpleDateFormat;

public class BusTicketSelectActivity extends BaseChildActivity implements JourneyCallback, BusTicketProductFragment.Callback2, StringCallback, BooleanPairCallback {

    @BindView(R.id.stepper_indicator) StepperIndicator stepper;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.initializationErrorView) View initializationErrorView;
    @BindView(R.id.mainView) View mainView;
    @BindView(R.id.progressView) View progressView;
    @BindView(R.id.button_try_again) Button retryButton;
    @BindView(R.id.error_text_view) TextView initializationErrorTextView;

    /**
     * Holds the chosen departure and return journeys, which the journey callbacks write. It is
     * built from the intent on first creation and restored under the "request" key.
     */
    private Request request;
    /**
     * Stays null until setInquiryResponse is called; a null value is saved and restored as null.
     */
    private BusInquiryResponse inquiryResponse;
    private Product product;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bus_ticket_select;
    }

    @Override
    protected boolean isSearchEnabled() {
        return false;
    }

    @Override
    protected boolean isDrawerEnabled() {
        return false;
    }

    @Override
    protected void setSearchVisible(boolean visible) {
        super.setSearchVisible(visible);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only a successful result for request code 4 has an effect: it reports result 1 to this
        // activity's caller and closes. Any other code or result is dropped, and super is not
        // called.
        if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                setResult(1, null);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back stack is popped first, so the lookups below see the screen now showing. The
        // first ticket list is itself on the back stack, so backing out of it empties the
        // container, and the null check below then finishes the activity instead of leaving a
        // blank screen.
        super.onBackPressed();
        updateToolbarAndStepper();

        // The fragment that receives onDismiss is the one revealed by the pop, not the one
        // removed.
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof DismissCallback) {
            ((DismissCallback) fragment).onDismiss();
        }

        if (fragment == null) {
            finish();
        }
    }

    @Override
    public void updateToolbarAndStepper() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Needs request to be set already; the title has the form "origin - destination".
        toolbar.setTitle(request.getOrigin() + " - " + request.getDestination());

        // Maps the current screen to a stepper position: either list is 1, trip details 2, contact
        // details 3, review 4. Edit-mode fragments and an empty container fall back to 1.
        if (fragment instanceof BusTicketListFragment || fragment instanceof BusTicketReturnListFragment) {
            stepper.setInProgress(1);
        } else if (fragment instanceof BusTripDetailsFragment) {
            stepper.setInProgress(2);
        } else if (fragment instanceof BusTicketCustomerContactDetailsFragment) {
            stepper.setInProgress(3);
        } else if (fragment instanceof BusTicketReviewFragment) {
            stepper.setInProgress(4);
        } else {
            stepper.setInProgress(1);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Records this activity's create time with Firebase Performance start tracing before super
        // runs.
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.busTickets.views.BusTicketSelectActivity");
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // When the activity is recreated, the fragment manager restores its own back stack, so the
        // first list is only added on a fresh start; adding it here as well would stack a
        // duplicate.
        if (savedInstanceState != null) {
            request = (Request) savedInstanceState.getSerializable("request");
            product = (Product) savedInstanceState.getSerializable("product");
            inquiryResponse = (BusInquiryResponse) savedInstanceState.getSerializable("inquiry_response");
        } else {
            // On a fresh start inquiryResponse is left null.
            request = new Request(getIntent());
            product = (Product) getIntent().getSerializableExtra("product");
            showFirstTicketList();
        }

        setupToolbar();

        // Setting the status bar colour needs Lollipop; older versions keep the theme's status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Opaque, coloured status bar
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.darker_blue));
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Runs for any selected menu item. The activity closes only when the container is empty or
        // shows the first ticket list; on later steps the item goes to super unchanged.
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            finish();
        } else if (fragment instanceof BusTicketListFragment) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.busTickets.views.BusTicketSelectActivity");
        super.onResume();

    }

    @Optional
    @OnClick(R.id.button_try_again)
    void onRetryClicked() {
        // Undoes showErrorMessage: brings the main view back and hides the error panel.
        if (mainView != null) {
            mainView.setVisibility(View.VISIBLE);
        }
        if (initializationErrorView != null) {
            initializationErrorView.setVisibility(View.GONE);
        }

        // Assumes the container holds a BusTicketProductFragment and asks it to run onPrepared
        // again. Any other fragment type fails the cast, and an empty container fails on the call.
        final BusTicketProductFragment fragment = (BusTicketProductFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        fragment.onPrepared();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match those read in onCreate; all three values go into the bundle as
        // Serializable.
        outState.putSerializable("product", product);
        outState.putSerializable("request", request);
        outState.putSerializable("inquiry_response", inquiryResponse);
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.busTickets.views.BusTicketSelectActivity");
        super.onStart();

    }

    /**
     * Lets a step store the inquiry result so later steps can read it through getInquiryResponse;
     * it also survives recreation through onSaveInstanceState.
     */
    public void setInquiryResponse(final BusInquiryResponse inquiryResponse) {
        this.inquiryResponse = inquiryResponse;
    }

    @Override
    public void onJourneySelected(final Journey journey) {
        request.setDepartureJourney(journey);
    }

    @Override
    public void onJourneyDeselected(final Journey journey) {
        // Stores the given journey as the request's return leg.
        request.setReturnJourney(journey);
    }

    /**
     * Pushed through replaceFragment, so back returns to the screen that opened edit mode.
     */
    public void showEditMode(final boolean isEditMode) {
        final BusTicketListEditModeFragment fragment = BusTicketListEditModeFragment.newInstance(product, isEditMode);
        replaceFragment(fragment, "BusTicketListEditModeFragment");
    }

    public void showReturnEditMode() {
        final BusTicketReturnListEditModeFragment fragment = BusTicketReturnListEditModeFragment.newInstance(new Bundle(), product);
        replaceFragment(fragment, "BusTicketReturnListEditModeFragment");
    }

    /**
     * Every replacement goes on the back stack under its tag, so each back press undoes exactly
     * one step.
     */
    private void replaceFragment(final android.support.v4.app.Fragment fragment, final String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    private void showFirstTicketList() {
        final BusTicketListFragment fragment = BusTicketListFragment.newInstance(product);
        final String tag = "BusTicketListFragment";
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Chooses the next step from the fragment that just finished. For example, a result from trip
     * details opens contact details with the same bundle. A result from review starts the sale
     * activity instead. Edit-mode fragments and an empty container are ignored. The bundle is
     * handed to newInstance, which adds the product to it.
     */
    @Override
    public void onResult(final Bundle bundle) {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof BusTicketListFragment || fragment instanceof BusTicketReturnListFragment) {
            final BusTripDetailsFragment tripDetailsFragment = BusTripDetailsFragment.newInstance(bundle, product);
            final String tag = "BusTripDetails";
            replaceFragment(tripDetailsFragment, tag);
        } else if (fragment instanceof BusTripDetailsFragment) {
            final BusTicketCustomerContactDetailsFragment customerFragment = BusTicketCustomerContactDetailsFragment.newInstance(bundle, product);
            replaceFragment(customerFragment, "BusTicketCustomerDetails");
        } else if (fragment instanceof BusTicketCustomerContactDetailsFragment) {
            final BusTicketReviewFragment reviewFragment = BusTicketReviewFragment.newInstance(bundle, product);
            replaceFragment(reviewFragment, "BusTicketReviewFragment");
        } else if (fragment instanceof BusTicketReviewFragment) {
            // Finishing right after starting the sale screen keeps this flow out of the task, so
            // back from the sale screen does not reopen the review.
            final Intent intent = new Intent(this, BusTicketSaleActivity.class);
            intent.putExtra("data", bundle);
            startActivity(intent);
            finish();
        }


    }

    @Override
    public void showErrorMessage(final String content) {
        if (mainView != null) {
            mainView.setVisibility(View.GONE);
        }
        if (initializationErrorTextView != null) {
            initializationErrorTextView.setText(content);
        }
        if (initializationErrorView != null) {
            initializationErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reduces the device's localized time pattern to one of two patterns. A 24-hour "HH:mm" gives
     * "HH:mm"; "h:mm a" and any other pattern, for example "H:mm", give "h:mm a". The cast assumes
     * the platform returns a SimpleDateFormat.
     */
    public String getTimeFormatPattern() {

        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) DateFormat.getTimeFormat(getApplicationContext());
        String pattern = "";
        switch (simpleDateFormat.toLocalizedPattern()) {
            case "h:mm a":  pattern = "h:mm a";     break;
            case "HH:mm":   pattern = "HH:mm";  break;
            default:        pattern = "h:mm a";      break;
        }

        return pattern;
    }

    public BusInquiryResponse getInquiryResponse() {
        return inquiryResponse;
    }

    public Request getRequest() {
        return request;
    }

    @Override
    public void onStateChanged(final boolean isVisible, final boolean animate) {
        final View correctProgressBar = com.dorsarex.tappmarket.util.AssertUtils.requireNonNull(progressView);

        // While shown, the overlay is made focusable and takes focus, so input does not reach the
        // views behind it.
        if (isVisible) {
            correctProgressBar.setVisibility(View.VISIBLE);
            // disable any UI interactions to the background
            correctProgressBar.setFocusable(true);
            correctProgressBar.setFocusableInTouchMode(true);
            if (animate) {
                final ViewPropertyAnimatorCompat tweenAnimator = ViewCompat.animate(correctProgressBar);
                correctProgressBar.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.transparent));
                correctProgressBar.requestFocus();

                // Fades in from fully transparent; the end listener pins alpha at 1.
                ViewCompat.setAlpha(correctProgressBar, 0f);
                tweenAnimator.alpha(1f);
                tweenAnimator.setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(final View view) {
                    }

                    @Override
                    public void onAnimationEnd(final View view) {
                        ViewCompat.setAlpha(progressView, 1f);
                    }

                    @Override
                    public void onAnimationCancel(final View view) {
                    }
                });
            } else {

                // Without animation the overlay is simply made visible with a transparent
                // background.
                correctProgressBar.setBackgroundColor(ActivityCompat.getColor(this, R.color.transparent));
                correctProgressBar.setVisibility(View.VISIBLE);
            }
        } else {
            // Hiding drops focusability and fades the overlay to transparent.
            correctProgressBar.setFocusable(false);
            correctProgressBar.setFocusableInTouchMode(false);
            correctProgressBar.clearFocus();

            final ViewPropertyAnimatorCompat tweenAnimator = ViewCompat.animate(correctProgressBar);

            correctProgressBar.setBackgroundColor(ActivityCompat.getColor(this, R.color.transparent));
            correctProgressBar.requestFocus();

            tweenAnimator.alpha(0f);
            tweenAnimator.setListener(new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(final View view) {
                }

                @Override
                public void onAnimationEnd(final View view) {
                    // Alpha is reset to 1 once the view is GONE, so a later non-animated show
                    // appears at full opacity.
                    ViewCompat.setAlpha(view, 1f);
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(final View view) {
                }
            });
        }
    }

}
