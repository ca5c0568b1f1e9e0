/*
 * Shows a product and a customer-ID field, keeps the confirm button enabled only while the entered
 * ID is non-blank and passes the product's validation, and hands the ID to the injected presenter
 * when the user confirms. Confirming by button or by keyboard action hides the keyboard, pushes
 * the current ID, then asks the presenter to load the inquiry. The presenter answers through
 * showProgress, showError and showConfirmation. Progress and error switch the view animator
 * between the progress bar and the form. Confirmation replaces this fragment with
 * SellBillProductConfirmationFragment, which carries the ID, product, response and resource.
 * Product and resource arrive as serializable arguments written in newInstance and read in
 * onCreate.
 */
package com.dorsarex.tappmarket.ui.products.billsInquiry;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.models.products.BillInquiryResponse;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.Resource;
import com.dorsarex.tappmarket.models.validation.ProductValidation;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.ui.products.ProductViewHelper;
import com.dorsarex.tappmarket.util.EditorActionListeners;
import com.dorsarex.tappmarket.util.KeyboardUtils;
import com.dorsarex.tappmarket.util.StringUtils;
import com.dorsarex.tappmarket.util.ViewUtils;
import com.dorsarex.tappmarket.rx.Mappers;
import com.dorsarex.tappmarket.views.ProductView;

public class BillInquiryFragment extends BaseFragment implements BillInquiryView {

    /**
     * Filled by injection in onInitialize; it must be set before onCreateView calls setProductId
     * and setView on it.
     */
    InquiryPresenter presenter;
    TappMarketService service;

    @BindView(R.id.bill_payment_main)
    View mainView;
    @BindView(R.id.customerIdTextInputLayout)
    TextInputLayout customerIdTextIntputLayout;
    @BindView(R.id.customerIdEditText)
    EditText customerIdEditText;
    @BindView(R.id.button_confirm)
    Button confirmButton;
    @BindView(R.id.product_view)
    ProductView productView;

    @BindView(R.id.bill_payment_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.bill_payment_view_animator)
    ViewAnimator viewAnimator;

    /**
     * Latest text of the customer-ID field, updated on every change through CustomerIdAction; null
     * until the first emission.
     */
    private String customerId;
    private Product product;
    private Resource resource;

    /**
     * The keys "product" and "RESOURCE" must match the ones read in onCreate;
     * SellBillProductConfirmationFragment stores its resource under "RESOURCES", so the two
     * argument bundles differ.
     */
    public static BillInquiryFragment newInstance(Product product, Resource resource) {
        final BillInquiryFragment f = new BillInquiryFragment();
        Bundle args = new Bundle();
        args.putSerializable("product", product);
        args.putSerializable("RESOURCE", resource);
        f.setArguments(args);

        return f;
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();

        // The component comes from a RetainedComponentFragment attached to the activity, and its
        // inject call fills presenter.
        RetainedComponentFragment.getComponent(getActivity(), BillInquiryComponent.class).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, product stays null; getScreenName allows for that, but onCreateView
        // would fail when it reads product.productId.
        if (getArguments() != null) {
            product = (Product) getArguments().getSerializable("product");
            resource = (Resource) getArguments().getSerializable("RESOURCE");
        }
    }

    @Override
    protected String getScreenName() {
        return product != null ? product.localizedDescription : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill_payment, container, false);
        // Views must be bound before bindCustomerIdInput and setListeners touch them.
        bindViews(this, view);
        bindCustomerIdInput();
        setListeners();

        // Turns on the layout's error display up front so the setError calls in showError show
        // their text.
        customerIdTextIntputLayout.setErrorEnabled(true);

        // The presenter gets the product ID and this view before any load can be started from the
        // form.
        presenter.setProductId(product.productId);

        presenter.setView(this);
        productView.setProduct(product);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The button takes its tint from the resource's header colour and its label colour from
        // the resource's text colour.
        ViewUtils.applyTintAndTextColor(
                confirmButton,
                ProductViewHelper.headerColorOf(resource),
                ProductViewHelper.textColorOf(resource)
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches the view before unsubscribing, so no later presenter callback reaches this
        // destroyed fragment.
        presenter.setView(null);
        presenter.unsubscribe();
    }

    private void bindCustomerIdInput() {
        // RxBinding's textChanges emits the current text as soon as it is subscribed, so
        // setCustomerId runs right away and the button state is set before the user types.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(customerIdEditText)
                .map(Mappers.toStringFunc())
                .subscribe(CustomerIdAction.create(this));
    }

    private void updateConfirmButtonState() {
        // For example, "" is rejected by isBlank, and a non-blank ID that fails
        // validPlnIdForProduct is rejected too; both leave the button disabled.
        if (StringUtils.isBlank(customerId) || !ProductValidation.validPlnIdForProduct(customerId, product)) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
    }

    private void setListeners() {
        confirmButton.setOnClickListener(ConfirmClickListener.create(this));
        customerIdEditText.setOnEditorActionListener(
                EditorActionListeners.createEditorActionListener(EditorActionListener.create(this))
        );
    }

    void setCustomerId(String customerId) {
        this.customerId = customerId;

        updateConfirmButtonState();
    }

    void onConfirmClicked(View view) {
        fetchBillInquiry();
    }

    /**
     * Starts the same load as the confirm button and always returns false, which
     * EditorActionListener.handle passes back unchanged.
     */
    boolean onEditorAction(TextView textView) {
        fetchBillInquiry();
        return false;
    }

    /**
     * setCustomerId must come before loadInquiry so the presenter loads with the latest text; the
     * keyboard path reaches here without the validity check the button applies.
     */
    private void fetchBillInquiry() {
        KeyboardUtils.hideKeyboard(getActivity());
        presenter.setCustomerId(customerId);
        presenter.loadInquiry();
    }

    @Override
    public void showProgress() {
        // Chooses the child by view reference rather than by a fixed index, so reordering the
        // layout keeps working.
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(progressBar));
    }

    @Override
    public void showConfirmation(BillInquiryResponse billInquiryResponse) {
        // Replaces the content of the activity's fragment_container without adding to the back
        // stack.
        SellBillProductConfirmationFragment sellBillProductConfirmationFragment = SellBillProductConfirmationFragment.newInstance(customerId, product, billInquiryResponse, resource);
        getActivity().getSupportFragmentManager().beginTransaction()

                .replace(R.id.fragment_container, sellBillProductConfirmationFragment)
                .commit();
    }

    @Override
    public void showError(Throwable error, int fallbackMessageRes) {
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(mainView));
        // Any ApiException shows the fixed invalid-customer-ID message; every other error shows
        // the fallback string the caller chose.
        if (error instanceof ApiException) {
            customerIdTextIntputLayout.setError(getString(R.string.fragment_sell_bill_error_invalid_customer_id));
        } else {
            customerIdTextIntputLayout.setError(getString(fallbackMessageRes));
        }
    }
}
