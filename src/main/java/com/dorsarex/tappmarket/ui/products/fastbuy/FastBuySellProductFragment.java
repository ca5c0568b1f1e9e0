/*
 * Screen that shows one purchase's product, its dynamic inputs and the buyer's contact details,
 * and lets the user confirm the purchase. The confirm and try-again buttons both go through
 * confirmPurchase. When a PIN is set, that method first sends the user to PinCodeActivity, and a
 * RESULT_OK coming back in onActivityResult then submits the purchase. The presenter is injected
 * in onCreate and calls back showLoading, showSuccess or showError, each of which swaps the
 * ViewAnimator's displayed child. The purchase and category travel in the arguments bundle and the
 * saved state under the PURCHASE and CATEGORY keys.
 */
package com.dorsarex.tappmarket.ui.products.fastbuy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.models.products.Purchase;
import com.dorsarex.tappmarket.models.specificInput.Input;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.pinCode.PinCodeActivity;
import com.dorsarex.tappmarket.pinCode.PinLockPrefs;
import com.dorsarex.tappmarket.ui.products.ProductViewHelper;
import com.dorsarex.tappmarket.ui.saleStatus.PaymentStatusActivity;
import com.dorsarex.tappmarket.util.DeviceIds;
import com.dorsarex.tappmarket.util.ViewUtils;
import com.dorsarex.tappmarket.views.PairTextView;
import com.dorsarex.tappmarket.views.ProductView;

public class FastBuySellProductFragment  extends BaseFragment
        implements FastBuyContract.View2 {
    /**
     * Null until onCreate reads it. onCreateView and the confirmation paths dereference it without
     * a null check.
     */
    private Purchase purchase = null;
    @BindView(R.id.mainContent)
    View mainContent;

    @BindView(R.id.buyFastSellProductPhoneEditTextLabel)
    TextView phoneNumberFieldLabel;

    @BindView(R.id.buyFastSellProductEmailEditTextLabel)
    TextView emailFieldLabel;

    @BindView(R.id.buyFastSellProductProductView)
    ProductView productView;

    @BindView(R.id.layout_input_field_container)
    LinearLayout inputFieldContainer;

    @BindView(R.id.buyFastSellProductPhoneEditText)
    TextView phoneNumberField;
    @BindView(R.id.buyFastSellProductEmailEditText)
    TextView emailField;

    @BindView(R.id.buyFastSellProductConfirmButton)
    Button confirmButton;

    @BindView(R.id.view_error)
    View errorView;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    @BindView(R.id.viewAnimator)
    ViewAnimator viewAnimator;

    @BindView(R.id.button_try_again)
    Button tryAgainButton;

    /**
     * Assigned by the members injector during onCreate. It is package-private so that the injector
     * can write it.
     */
    FastBuyContract.Presenter presenter;
    private ProductCategory category;

    public FastBuySellProductFragment() {
    }

    /**
     * These bundle keys must match the ones onCreate reads. Both objects are stored as
     * Serializable.
     */
    public static FastBuySellProductFragment newInstance(Purchase purchase, ProductCategory productCategory) {
        FastBuySellProductFragment fragment = new FastBuySellProductFragment();
        Bundle args = new Bundle();
        args.putSerializable("PURCHASE", purchase);
        args.putSerializable("CATEGORY", productCategory);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When a PIN is set, nothing is sent here. The purchase waits until the PIN screen returns
     * RESULT_OK to onActivityResult.
     */
    private void confirmPurchase(View view) {
        String deviceId = DeviceIds.getAndroidId(getActivity());
        String purchaseId = this.purchase.getId();

        User user = getApp().getUserRepository().getCurrentUser();
        if (PinLockPrefs.isPinSet(getActivity(), user)) {
            new PinCodeActivity.Builder(this, user).start();
        } else {
            presenter.confirmPurchase(deviceId, purchaseId);
        }
    }

    @Override
    public void showLoading() {
        // Each child is selected by looking up its index, so the order of children in the layout
        // does not matter.
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(loadingView));
    }

    @Override
    public void showSuccess(String result) {
        // The status screen starts before this activity finishes, so the user lands on the result.
        PaymentStatusActivity.start(getContext(), result);

        getApp().getAnalyticsTracker().trackFastBuyPurchase(null, purchase.getProduct());

        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(mainContent));
        getActivity().finish();
    }

    @Override
    public void showError(Throwable throwable) {
        // Only an ApiException gets a resolved message. Other errors leave whatever text the error
        // view already shows.
        if (throwable instanceof ApiException) {
            errorTextView.setText(ErrorMessageResolver.getMessage(getResources(), (ApiException) throwable));
        }

        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(errorView));
    }

    @Override
    protected String getScreenName() {

        // Falls back to null when either the purchase or its product is missing.
        if (purchase != null && purchase.getProduct() != null) {
            return purchase.getProduct().localizedDescription;
        } else {
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-attaches before submitting because onPause detached the presenter while the PIN
        // screen was in front. Without this, the loading and result callbacks would be dropped.
        presenter.attachView(this);

        // Any other result code, such as a cancelled PIN entry, leaves the screen unchanged.
        if(resultCode == Activity.RESULT_OK) {
            String deviceId = DeviceIds.getAndroidId(getActivity());
            String purchaseId = this.purchase.getId();

            presenter.confirmPurchase(deviceId, purchaseId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps this fragment object, and its presenter, across
        // configuration changes.
        setRetainInstance(true);
        if (savedInstanceState != null) {
            purchase = (Purchase) savedInstanceState.getSerializable("PURCHASE");
            category = (ProductCategory) savedInstanceState.getSerializable("CATEGORY");
        }

        // Arguments are read after the saved state, so when both are present the arguments win.
        if (getArguments() != null) {
            purchase = (Purchase) getArguments().getSerializable("PURCHASE");
            category = (ProductCategory) getArguments().getSerializable("CATEGORY");
        }

        // Each call builds a new component, so its DoubleCheck cache and presenter are not shared
        // with other fragments.
        DaggerFastBuyComponent.builder()
                .applicationModule(TappMarketApplication.getComponent())
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.buy_fast_sell_product, container, false);
        bindViews(this, view);

        // Both category and purchase must be non-null here. onCreate fills them from the bundles.
        int color = ProductViewHelper.secondaryColorOf(category.res);
        int textColor = ProductViewHelper.secondaryTextColorOf(category.res);

        productView.setProduct(purchase.getProduct());
        productView.setIconBackgroundColor(category.res);

        ViewUtils.applyTintAndTextColor(confirmButton, color, textColor);

        // Clears any children the inflated layout defines, then adds one PairTextView per dynamic
        // input in list order.
        inputFieldContainer.removeAllViews();
        Product product=purchase.getProduct();
        if(product.getDynamicInput() !=null) {
            for (Input input : product.getDynamicInput()) {
                PairTextView view2 = new PairTextView(getActivity());
                view2.setInput(input);
                inputFieldContainer.addView(view2);
            }
        }

        // The phone and email rows appear only when a non-empty value exists. Otherwise they keep
        // the visibility set in the layout.
        if (purchase.getBuyerPhone() != null && !purchase.getBuyerPhone().isEmpty()) {
            phoneNumberField.setVisibility(View.VISIBLE);
            phoneNumberField.setText(purchase.getBuyerPhone());
            phoneNumberFieldLabel.setVisibility(View.VISIBLE);
        }

        if (purchase.getBuyerEmail() != null && !purchase.getBuyerEmail().isEmpty()) {
            emailField.setVisibility(View.VISIBLE);
            emailField.setText(purchase.getBuyerEmail());
            emailFieldLabel.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching unsubscribes any purchase call in flight and drops callbacks until onResume or
        // onActivityResult attaches again.
        presenter.detach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are set again on every resume, and both buttons take the same confirmation
        // path.
        presenter.attachView(this);

        tryAgainButton.setOnClickListener(view -> confirmPurchase(view));
        confirmButton.setOnClickListener(view -> confirmPurchase(view));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys the arguments use, so onCreate reads either source the same
        // way.
        outState.putSerializable("PURCHASE", purchase);
        outState.putSerializable("CATEGORY", category);
    }
}
