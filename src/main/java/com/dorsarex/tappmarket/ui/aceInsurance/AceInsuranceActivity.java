/*
 * Runs the multi-step flow for selling an insurance product inside one fragment container. A
 * presenter first loads the product list, or a policy for renewal. Each chosen step after the list
 * is pushed onto the back stack: configuration, a balance check, main insured and optional spouse
 * details, beneficiaries, summary, then an agent confirmation dialog or a consumer payment screen.
 * All steps share one AceInsuranceState, which is restored from and saved to the instance-state
 * bundle and handed to the Dagger component that fragments such as the beneficiaries step inject
 * themselves from. Payment creates or reuses a payment ID, after a PIN check when the user has
 * one, and onPaymentSummary closes this screen and opens the payment status screen.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.StringRes;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.errors.AlertErrorDisplay;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.errors.ErrorReporter;
import com.dorsarex.tappmarket.fragments.ErrorFragment;
import com.dorsarex.tappmarket.fragments.LoadingFragment;
import com.dorsarex.tappmarket.fragments.dialogs.ProgressDialogFragment;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceContract;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsurancePaymentSummary;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceProduct;
import com.dorsarex.tappmarket.models.aceInsurance.AceInsuranceRenewal;
import com.dorsarex.tappmarket.models.error.BadRequestError;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.pinCode.PinCodeActivity;
import com.dorsarex.tappmarket.pinCode.PinLockPrefs;
import com.dorsarex.tappmarket.ui.BaseChildActivity;
import com.dorsarex.tappmarket.ui.payment.PaymentConfirmationListener;
import com.dorsarex.tappmarket.ui.products.ProductViewHelper;
import com.dorsarex.tappmarket.ui.saleStatus.PaymentStatusActivity;
import com.dorsarex.tappmarket.util.AppBarOffsetHelper;
import com.dorsarex.tappmarket.util.DeviceIds;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import net.hockeyapp.android.CrashManagerListener;
import net.hockeyapp.android.ExceptionHandler;

import rx.Observable;

public class AceInsuranceActivity extends BaseChildActivity implements ErrorFragment.ErrorFragmentListener,
        AceInsuranceBeneficiariesFragment.BeneficiariesListener,
        AceInsuranceConfigurationFragment.ConfigurationStepListener,
        AceInsuranceCustomerDetailsFragment.PersonSaveListener,
        AceInsuranceProductsFragment.ProductsFragmentListener,
        AceInsuranceSummaryFragment.SummaryListener,
        AceInsuranceProductsContract.View,
        HasAceInsuranceComponent,
        PaymentConfirmationListener
{

    /**
     * Bundle key under which onSaveInstanceState saves state.toBundle() and from which onCreate
     * restores it.
     */
    private static final String KEY_STATE = "AceInsuranceActivityState";
    /**
     * These tags name step fragments for findFragmentByTag lookups; for steps added through
     * replaceFragment they also name the back stack entries.
     */
    private static final String FRAGMENT_PRODUCTS = "AceInsuranceProducts";

    private static final String FRAGMENT_CUSTOMER_DETAILS = "AceInsuranceCustomerDetails";
    private static final String FRAGMENT_CONFIGURATION = "AceInsuranceConfiguration";
    private static final String FRAGMENT_BENEFICIARIES = "AceInsuranceBeneficiaries";
    private static final String FRAGMENT_SUMMARY = "AceInsuranceSummary";
    private static final String FRAGMENT_CONSUMER_PAYMENT = "AceInsuranceConsumerPayment";
    private static final String FRAGMENT_CONFIRMATION = "PaymentConfirmationDialog";

    /**
     * While a fragment with this tag is visible, back and up close the activity instead of going
     * back a step.
     */
    private static final String FRAGMENT_RESULT = "AceInsuranceResult";


    @Inject
    UserRepository userSession;
    @Inject
    AceInsuranceProductsContract.Presenter presenter;
    /**
     * Built in onCreate around the current state and handed to fragments through
     * getAceInsuranceComponent.
     */
    private AceInsuranceComponent component;

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar_scrim)
    View toolbarScrim;
    @BindView(R.id.insurance_toolbar_logo)
    View toolbarLogo;
    @BindView(R.id.child_category_name)
    TextView toolbarSubHeader;
    @BindView(R.id.category_name)
    TextView categoryName;
    @BindView(R.id.category_image_top_view)
    ImageView headerImage;
    @BindView(R.id.fragment_container)
    NestedScrollView fragmentContainer;

    /**
     * Holds the products, selection, contract, cover and payment ID for the whole flow, so every
     * step reads and writes the same object.
     */
    private AceInsuranceState state;
    /**
     * Found with findViewById rather than bound; showProductTitle and hideInsuranceHeader toggle
     * its visibility.
     */
    private View insuranceHeader;
    @BindView(R.id.insuranceTitleTextView)
    TextView insuranceTitleTextView;
    @BindView(R.id.priceTextView)
    TextView priceTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Records this activity's create time for Firebase Performance app-start tracing; onStart
        // and onResume record their times the same way.
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.ui.aceInsurance.AceInsuranceActivity");

        // On a fresh start fromBundle receives null. After recreation it receives the bundle saved
        // under KEY_STATE, so the selection and entered data survive.
        state = AceInsuranceState.fromBundle(savedInstanceState != null ? savedInstanceState.getBundle(KEY_STATE) : null);

        // The component is built and injected before super.onCreate because fragments restored
        // during super.onCreate call getAceInsuranceComponent from onAttach. Doing this later
        // would hand them a null component.
        component = DaggerAceInsuranceComponent
                .builder()
                .applicationComponent(getAppComponent())
                .module(new AceInsuranceModule(state))
                .build()
        ;

        component.inject(this);

        super.onCreate(savedInstanceState);

        getSupportFragmentManager().addOnBackStackChangedListener(BackStackListener.create(this));

        // Attached before loadProducts so the presenter already has a view when the first load
        // runs.
        presenter.attachView(this);

        // Products load on a fresh start, or after recreation when no fragment came back into the
        // container; otherwise the restored step stays on screen.
        if (savedInstanceState == null || getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            presenter.loadProducts();
        }

        // Must be assigned before refreshProductHeader, because its showProductTitle changes this
        // view's visibility.
        insuranceHeader = findViewById(R.id.aceInsuranceHeader);

        // Binding has to come before refreshProductHeader, which writes into the bound title and
        // price views.
        ButterKnife.bind(this);
        refreshProductHeader();

        AppBarOffsetHelper.attachDefaultCollapseListener(appbar, toolbarScrim);
        // The title is cleared because the header views show the category name instead.
        getToolbar().setTitle((String) null);

        // The category arrives from start() under the same key; when it is missing, the header
        // keeps its layout defaults.
        ProductCategory category = (ProductCategory) getIntent().getSerializableExtra("RESOURCE");

        if (category != null) {
            categoryName.setText(category.categoryLocalizedTitle);
            toolbarSubHeader.setText(category.headerSecondary);

            ProductViewHelper.loadResourceImage(this, category.res).into(headerImage);

            // Scrim and app bar get the same color, so the header looks the same collapsed and
            // expanded.
            @ColorInt
            final int headerColor = ProductViewHelper.headerColorOf(category.res);
            @ColorInt
            final int textColor = ProductViewHelper.textColorOf(category.res);

            toolbarScrim.setBackgroundColor(headerColor);
            appbar.setBackgroundColor(headerColor);

            toolbarSubHeader.setTextColor(textColor);
            categoryName.setTextColor(textColor);

        }
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.ui.aceInsurance.AceInsuranceActivity");
        super.onResume();
        // The logo shows only on the list or an empty container; the transparent toolbar lets the
        // app bar's header color show through.
        updateToolbarLogo();
        getToolbar().setBackgroundColor(ActivityCompat.getColor(this, android.R.color.transparent));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ace_insurance;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detached after super.onDestroy so the presenter stops holding this activity.
        presenter.detachView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("priceText", priceTextView.getText().toString());
        outState.putBundle(KEY_STATE, state.toBundle());
    }



    @Override
    public void onBackPressed() {

        // The result screen has no earlier step to return to, so back closes the activity.
        if (hasResultFragment()) {
            closeActivity();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled = true;

        // Up from the result screen or from the product list finishes the activity. From any other
        // step it pops one back stack entry, and handled is false if there was nothing to pop.
        if (item.getItemId() == android.R.id.home) {
            if (hasResultFragment()) {
                closeActivity();
            } else if (isProductsShown()) {
                finish();
            } else {
                handled = getSupportFragmentManager().popBackStackImmediate();
            }
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked, so any RESULT_OK result starts the payment.
        if (resultCode == RESULT_OK) {
            startPayment();
        }
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.ui.aceInsurance.AceInsuranceActivity");
        super.onStart();
    }

    @Override
    public AceInsuranceComponent getAceInsuranceComponent() {
        return component;
    }

    /**
     * Cancel on the error screen leaves it as it is.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onRetry() {
        // Retry from the error screen reruns the initial product load.
        presenter.loadProducts();
    }

    @Override
    public void onConfirm() {
        // With no current user nothing happens. When a PIN is set, PinCodeActivity opens and
        // payment is left to onActivityResult, which starts it on RESULT_OK; otherwise payment
        // starts at once.
        User user = userSession.getCurrentUser();

        if (user != null) {
            if (PinLockPrefs.isPinSet(this, user)) {
                new PinCodeActivity.Builder(this, user).start();
            } else {
                startPayment();
            }
        }
    }


    public static void start(Context context, ProductCategory category) {
        Intent starter = new Intent(context, AceInsuranceActivity.class);

        // The cast requires ProductCategory to be Serializable; onCreate reads the extra back
        // under the same "RESOURCE" key.
        starter.putExtra("RESOURCE", (Serializable) category );
        context.startActivity(starter);
    }

    @Override
    public void showProductsLoading() {
        // The loading, error and list screens replace the container without a back stack entry, so
        // back from them leaves the activity.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new LoadingFragment())
                .commit();
    }

    @Override
    public void showProductsError(Throwable error) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, errorFragment(error))
                .commit();
    }

    @Override
    public void showProducts(List<AceInsuranceProduct> products) {
        // Products are stored in the shared state before the list fragment is committed, so the
        // state already holds them when the fragment is created.
        state.replaceProducts(products);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new AceInsuranceProductsFragment(), FRAGMENT_PRODUCTS)
                .commit();
    }

    @Override
    public void onProductSelected(AceInsuranceProduct product) {

        state.selectProduct(product);
        showProductTitle(product);
        // Configuration is the first back-stack step, so back from it returns to the list.
        replaceFragment(new AceInsuranceConfigurationFragment(), FRAGMENT_CONFIGURATION);
    }

    @Override
    public void showPolicyLoading() {
        ProgressDialogFragment.showNonCancelableProgress(getSupportFragmentManager());
    }

    @Override
    public void showRenewal(AceInsuranceRenewal renewal) {
        // The progress dialog shown by showPolicyLoading is dismissed before continuing.
        ProgressDialogFragment.dismissProgressDialog(getSupportFragmentManager());

        AceInsuranceContract contract = renewal.getPolicyDetails();

        // The renewal's contract and its cover ID go into state. The flow then continues as if the
        // user had picked the product that state now reports as selected.
        state.setContract(contract);

        state.setCoverId(contract.getCoverId());

        onProductSelected(state.findSelectedProduct());
    }

    @Override
    public void showPolicyError(Throwable error) {
        ProgressDialogFragment.dismissProgressDialog(getSupportFragmentManager());

        // A not-found API error means no policy exists for the entered ID and gets its own
        // message. Other errors go through ErrorReporter to an alert.
        if (error instanceof ApiException && ((ApiException) error).isNotFound()) {
            // Verbose error message if policy not found for renewal
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.ace_activity_policy_for_renewal_not_found))
                    .show();
        } else {
            new ErrorReporter(getResources(), null, "Loading ACE renewal information using policy ID")
                    .handleError(error, new AlertErrorDisplay(this));
        }
    }

    public void setTitleRes(@StringRes int titleRes) {
        // Resource IDs are positive, so 0 or any lower value clears the title instead.
        if (titleRes > 0) {
            getToolbar().setTitle(titleRes);
        } else {
            getToolbar().setTitle((String) null);
        }
    }

    /**
     * After the configuration is saved, the price is refreshed and any spouse no longer allowed by
     * the new choice is removed.
     */
    @Override
    public void onConfigurationSaved() {
        updatePrice();
        state.clearSpouseIfNotAllowed();
    }

    @Override
    public void onPolicyIdEntered(String policyId) {
        presenter.loadPolicy(policyId);
    }

    @Override
    public void onMainInsuredSaved() {
        // Spouse details are asked for only when the state has a spouse; both branches end at the
        // beneficiaries step.
        if (state.hasSpouse()) {
            replaceFragment(AceInsuranceCustomerDetailsFragment.newSpouseFragment(), FRAGMENT_CUSTOMER_DETAILS);
        } else {
            replaceFragment(AceInsuranceBeneficiariesFragment.newInstance(), FRAGMENT_BENEFICIARIES);
        }
    }

    @Override
    public void onSpouseSaved() {
        replaceFragment(AceInsuranceBeneficiariesFragment.newInstance(), FRAGMENT_BENEFICIARIES);
    }

    @Override
    public void nextStepButtonClicked(View view) {
        // Fetches the user's balance, with the subscription bound to the activity's lifecycle; the
        // subscribe and outcome actions are built around this activity.
        userSession.getBalance()
                .compose(lifecycleTransformer())
                .doOnSubscribe(ActivityCloseAction.of(this))
                .subscribe(BalanceUpdateAction.of(this), ErrorAction.of(this))
        ;
    }

    @Override
    public void onBeneficiariesConfirmed() {
        replaceFragment(AceInsuranceSummaryFragment.newInstance(), FRAGMENT_SUMMARY);
    }

    @Override
    public void onSummaryConfirmed() {
        User user = userSession.getCurrentUser();

        // Agents confirm in a dialog. Consumers, and the case of no current user, go to the
        // consumer payment step.
        if (user != null && user.isAgent()) {
            AceInsuranceConfirmationDialogFragment.newInstance()
                    .show(getSupportFragmentManager(), FRAGMENT_CONFIRMATION)
            ;
        } else {
            replaceFragment(AceInsuranceConsumerPaymentFragment.newInstance(), FRAGMENT_CONSUMER_PAYMENT);
        }
    }


    /**
     * An existing payment ID in state is reused, so a retry does not start a second payment.
     * Otherwise a new payment is requested with the device's Android ID and the ID is taken from
     * the response. The ID then goes to an action built on state and to a step bound to this
     * activity, all wrapped by ProgressDialogFragment's progress transformer.
     */
    private void startPayment() {
        (state.getPaymentId() != null ? Observable.just(state.getPaymentId()) : marketService.startAceInsurancePayment(state.createPaymentRequest(DeviceIds.getAndroidId(this))).map(PaymentIdExtractor.getInstance()))
                .compose(lifecycleTransformer())
                .doOnNext(StringDelegateAction.of(state))
                .flatMap(ActivityStringFunc.of(this, this))
                .compose(lifecycleTransformer())
                .compose(ProgressDialogFragment.progressTransformer(getSupportFragmentManager()))
                .subscribe(PaymentSummarySubscriber.create(this), ActivityErrorAction.create(this, this))
        ;
    }

    /**
     * Confirms the payment with a confirmation built from state and the Android ID. It then
     * continues with a function holding the payment ID and the Android ID, the same two values
     * loadPaymentSummary takes.
     */
    Observable confirmPayment(AceInsuranceActivity activity, String paymentId) {
        final String androidId = DeviceIds.getAndroidId(activity);

        return marketService
                .confirmAceInsurancePayment(paymentId, state.createPaymentConfirmation(androidId))
                .flatMap(AceInsuranceActivityFunc.create(AceInsuranceActivity.this, paymentId, androidId))
        ;
    }

    /**
     * The trailing Void argument is not used.
     */
    Observable loadPaymentSummary(String paymentId, String androidId, Void aVoid) {
        return marketService.loadAceInsurancePaymentSummary(paymentId, androidId);
    }

    void onPaymentSummary(AceInsurancePaymentSummary summary) {
        // finish() only marks the activity to close, so the status screen started afterwards still
        // opens and stays on top.
        closeActivity();
        PaymentStatusActivity.start(this, state.getPaymentId());
    }

    private void closeActivity() {
        finish();
    }

    void onBalanceDialogPositive(DialogInterface dialog, int which) {
        // Continuing from the insufficient-balance dialog leads to the same customer details step
        // as an affordable balance.
        showCustomerDetails();
    }

    /**
     * The cancel button of the balance dialog only closes the dialog.
     */
    static void onDismissDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    void onPaymentError(AceInsuranceActivity activity, Throwable error) {
        // An ApiException shows its resolved message; any other error shows a generic one.
        showErrorDialog(error, activity);
    }

    void onBalanceError(Throwable error) {
        // The progress dialog is dismissed first so it does not remain after the failure.
        ProgressDialogFragment.dismissProgressDialog(getSupportFragmentManager());

        new ErrorReporter(getResources(), null, "Loading balance for checking sufficient value for selling ACE insurance")
                .handleError(error, new AlertErrorDisplay(this));
    }

    public void hideInsuranceHeader() {
        insuranceHeader.setVisibility(View.GONE);
    }

    void onBalanceLoaded(Balance balance) {
        ProgressDialogFragment.dismissProgressDialog(getSupportFragmentManager());
        // With enough balance the flow goes straight to customer details; otherwise a dialog with
        // cancel and continue buttons is shown.
        if (state.canAfford(balance)) {
            showCustomerDetails();
        } else {
            showInsufficientBalanceDialog();
        }
    }

    public boolean isProductsShown() {
        return isFragmentVisible(FRAGMENT_PRODUCTS);
    }

    /**
     * Re-syncs the toolbar logo, header, navigation icon and scrolling with whatever fragment is
     * now in the container.
     */
    void refresh() {
        updateToolbarLogo();
        refreshProductHeader();
        updateContent();
        updateScrolling();
    }

    private void updateToolbarLogo() {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        // The logo shows on the product list and while the container is still empty.
        if (f == null || f instanceof AceInsuranceProductsFragment) {
            toolbarLogo.setVisibility(View.VISIBLE);
        } else {
            toolbarLogo.setVisibility(View.INVISIBLE);
        }
    }

    private void refreshProductHeader() {
        showProductTitle(state.findSelectedProduct());
        updatePrice();
    }

    private void updateContent() {
        // The result screen gets a close icon; every other step gets a back arrow.
        if (hasResultFragment()) {
            showCloseIcon();
        } else {
            showBackArrow();
        }
    }

    private void updateScrolling() {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Only the list scrolls with the collapsing app bar. Other steps collapse it, turn off
        // nested scrolling and jump to the top, so each step opens at its start.
        if (f instanceof AceInsuranceProductsFragment) {
            fragmentContainer.setNestedScrollingEnabled(true);
        } else {
            appbar.setExpanded(false, true);
            fragmentContainer.setNestedScrollingEnabled(false);
            fragmentContainer.scrollTo(0, 0);
        }
    }

    private void updatePrice() {
        priceTextView.setText(state.getPriceText());
    }

    private boolean hasResultFragment() {
        return isFragmentVisible(FRAGMENT_RESULT);
    }

    private boolean isFragmentVisible(String fragmentTag) {
        // A replaced step kept on the back stack is still found by tag but is not visible, so
        // isVisible tells which step is on screen.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        return fragment != null && fragment.isVisible();
    }

    private void replaceFragment(Fragment fragment, String fragmentTag) {
        // Enter, exit, pop-enter and pop-exit all fade. The tag doubles as the back stack name, so
        // popping returns to the previous step.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                .replace(R.id.fragment_container, fragment, fragmentTag)
                .addToBackStack(fragmentTag)
                .commit();
    }

    private ErrorFragment errorFragment(Throwable error) {
        // An ApiException gets a specific message; anything else gets the generic one with a retry
        // button.
        if (error instanceof ApiException) {
            ApiException exception = (ApiException) error;
            return toErrorFragment(error, exception);
        }

        String message = getResources().getString(R.string.generic_error_wtf);

        return ErrorFragment.newInstanceWithRetry(message);
    }

    private ErrorFragment toErrorFragment(Throwable error, ApiException exception) {
        ErrorFragment errorFragment;

        // Not found is shown without retry, using the server's error description. When that
        // description is missing, the generic message is shown and the exception is saved with
        // HockeyApp for automatic upload. Other API errors use the resolved message with retry.
        if (exception.isNotFound()) {
            BadRequestError badRequest = exception.parseErrorBody(BadRequestError.class);
            String message = badRequest.errorDescription;

            if (message == null) {
                message = getResources().getString(R.string.generic_error_wtf);
                ExceptionHandler.saveException(
                        new Throwable("Unexpected ACE insurance response", error),
                        Thread.currentThread(),
                        new CrashManagerListener() {
                            @Override
                            public boolean shouldAutoUploadCrashes() {
                                return true;
                            }
                        }
                );
            }

            errorFragment = ErrorFragment.newInstanceWithoutRetry(message);
        } else {
            String message = ErrorMessageResolver.getMessage(getResources(), exception);
            errorFragment = ErrorFragment.newInstanceWithRetry(message);
        }

        return errorFragment;
    }

    private void showCustomerDetails() {
        replaceFragment(AceInsuranceCustomerDetailsFragment.newMainInsuredFragment(), FRAGMENT_CUSTOMER_DETAILS);
    }

    private void showInsufficientBalanceDialog() {
        new AlertDialog.Builder(this, R.style.Theme_AppTheme_Dialog)
                .setMessage(getString(R.string.ace_insufficient_balance_dialog_text))
                .setNegativeButton(android.R.string.cancel, DismissDialogListener.getInstance())
                .setPositiveButton(R.string.fragment_agent_from_continue, ActivityDialogClickListener.of(this))
                .show()
        ;
    }

    private void showProductTitle(AceInsuranceProduct product) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_PRODUCTS);

        // The header stays hidden when no product is selected or while the list fragment is still
        // added.
        if (product == null || (fragment != null && fragment.isAdded())) {
            insuranceHeader.setVisibility(View.GONE);
        } else {
            insuranceTitleTextView.setText(LocalizedText.getLocalizedText(this, product.getLocalizedTitle()));
            insuranceHeader.setVisibility(View.VISIBLE);
        }
    }

    private void showErrorDialog(Throwable error, AceInsuranceActivity activity) {
        // Both branches use the same title and an OK button that only closes the alert; just the
        // message differs.
        if (error instanceof ApiException) {
            ApiException apiException = (ApiException) error;
            new AlertDialog.Builder(activity, R.style.Theme_AppTheme_Dialog)
                    .setTitle(R.string.fragment_deposit_error_title)
                    .setMessage(ErrorMessageResolver.getMessage(getResources(), apiException))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        } else {
            new AlertDialog.Builder(activity, R.style.Theme_AppTheme_Dialog)
                    .setTitle(R.string.fragment_deposit_error_title)
                    .setMessage(R.string.generic_error_wtf)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    void hideLoadingDialog() {
        ProgressDialogFragment.showNonCancelableProgress(getSupportFragmentManager());
    }

}
