/*
 * Screen for paying a bill that has no inquiry step. It reads the product and resource from its
 * arguments, builds extra input fields from the product's inputs, feeds the amount, phone and
 * email inputs to the injected presenter and enables the confirm button from the presenter's
 * validity stream. Confirming goes through an agent confirmation dialog, a PIN screen or straight
 * to payment, and a successful payment opens the status screen and finishes the activity. Small
 * helper classes in this package turn Rx callbacks and clicks into calls on the package-private
 * methods here, and the product and built request are pushed into subjects shared through the
 * component.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.config.RemoteConfigHelper;
import com.dorsarex.tappmarket.dynamicFields.widgets.DynamicForm;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.models.products.BillPaymentGenericRequest;
import com.dorsarex.tappmarket.models.products.BillPaymentNoInquiryRequest;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.Resource;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.pinCode.PinCodeActivity;
import com.dorsarex.tappmarket.pinCode.PinLockPrefs;
import com.dorsarex.tappmarket.ui.payment.PaymentConfirmationListener;
import com.dorsarex.tappmarket.ui.products.ProductViewHelper;
import com.dorsarex.tappmarket.ui.saleStatus.PaymentStatusActivity;
import com.dorsarex.tappmarket.util.ContactPicker;
import com.dorsarex.tappmarket.util.KeyboardUtils;
import com.dorsarex.tappmarket.util.ViewUtils;
import com.dorsarex.tappmarket.views.CustomerInformationFormView;
import com.dorsarex.tappmarket.views.ObservableTextInputLayout;
import com.dorsarex.tappmarket.views.ProductView;

import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class NoInquiryBillFragment extends BaseFragment implements PaymentConfirmationListener {

  @BindView(R.id.contentView) View contentView;
  @BindView(R.id.viewAnimator) ViewAnimator viewAnimator;
  @BindView(R.id.progressView) View progressView;
  @BindView(R.id.product_view) ProductView productView;
  @BindView(R.id.bill_amount_to_pay) ObservableTextInputLayout amountToPay;
  @BindView(R.id.customer_information_form) CustomerInformationFormView customerInformationForm;
  @BindView(R.id.dynamic_field_container) LinearLayout dynamicFieldContainer;
  @BindView(R.id.button_confirm) Button confirmButton;
  TappMarketService marketService;
  UserRepository session;
  /**
   * Injected in onInitialize; onCreateView already calls it, so injection must have happened by
   * then.
   */
  NoInquiryBillPresenter presenter;
  public BehaviorSubject<Product> productSubject;
  public BehaviorSubject<BillPaymentGenericRequest> requestSubject;
  AnalyticsTracker analytics;
  /**
   * Set only in onConfirmButtonClicked and read by onPaymentSuccess for purchase tracking.
   */
  User user;
  Product product;

  /**
   * The argument keys used here must match those read back in onCreateView.
   */
  public static NoInquiryBillFragment newInstance(Product product, Resource resource) {
    NoInquiryBillFragment fragment = new NoInquiryBillFragment();
    Bundle args = new Bundle();
    args.putSerializable("product", product);
    args.putSerializable("RESOURCE", resource);
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected void onInitialize() {
    super.onInitialize();

    RetainedComponentFragment.getComponent(getActivity(), NoInquiryBillComponent.class)
      .injectFragment(this);
  }

  @Override
  protected String getScreenName() {
    // Null until onCreateView has read the product from the arguments.
    return product != null ? product.localizedDescription : null;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results other than RESULT_OK are ignored, so a cancelled PIN entry never starts payment.
    if (resultCode == Activity.RESULT_OK) {
      // 1349: contact picker, 421: pin code entry
      if (requestCode == 1349) {
        String phone = ContactPicker.extractPhoneNumber(getActivity(), data);
        if (phone != null) {
          customerInformationForm.setPhoneNumber(phone);
        } else {
          Toast.makeText(getActivity(), R.string.pick_contact_failed, Toast.LENGTH_SHORT)
              .show();
        }
      } else if (requestCode == 421) {
        startPayment();
      }
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    getActivity().setTheme(com.dorsarex.tappmarket.R.style.AppTheme);
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_bill_no_inquiry, container, false);

    Resource resource = null;

    // The fragment must be created through newInstance: without arguments product stays null, and
    // the calls below that use it throw.
    if (getArguments() != null) {
      product = (Product) getArguments().getSerializable("product");
      resource = (Resource) getArguments().getSerializable("RESOURCE");
    }

    // Views must be bound before loadDynamicFields and the form setup below touch them.
    bindViews(this, v);

    loadDynamicFields();

    hideAmountIfFixed();

    customerInformationForm.setPhoneNumberRequired(true);
    customerInformationForm.setPhoneNumberHint(R.string.hint_payer_phone_number);

    // A fixed-amount product passes null instead of an amount stream, matching the field hidden
    // just above.
    presenter.bindInputs(product.isFixedAmountBillPayment() ? null : amountToPay.getObservableEditText(),
        customerInformationForm.getPhoneNumberStringObservable(),
        customerInformationForm.getEmailAddressStringObservable());

    presenter.getStateObservable()
        .compose(transformer())
        .subscribe(ShowResultAction.create(this));

      ViewUtils.applyTintAndTextColor(confirmButton, ProductViewHelper.headerColorOf(resource), ProductViewHelper.textColorOf(resource));

    return v;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    productView.setProduct(product);
    customerInformationForm.setPickContactButtonVisibility(true);

    customerInformationForm.setPickContactButtonOnClickListener(PickContactClickListener.create(this));

    presenter.validityFor(product)
        .compose(transformer())
        .subscribe(ConfirmEnabledSetter.create(this));

    confirmButton.setOnClickListener(ConfirmClickListener.create(this));

    // The product goes to the presenter and into the shared product subject, which the dialog's
    // info source is built from.
    presenter.setProduct(product);
    productSubject.onNext(product);

    // Each request the presenter emits is forwarded into requestSubject by onPaymentRequested.
    presenter.getRequestObservable()
        .compose(transformer())
        .subscribe(PaymentRequestHandler.create(this));
  }

  private void loadDynamicFields() {
    // Clearing first means the container holds only the fields built below.
    dynamicFieldContainer.removeAllViews();
    // Observable.just emits the whole input list once: it becomes a DynamicForm, then the
    // presenter's layout, which is appended to the container.
    Observable.just(product.getInputs())
        .compose(transformer())
        .map(InputsToFormMapper.create(this))
        .map(FormToLayoutMapper.create(this))
        .subscribe(LayoutAppender.create(this));
  }

  private void hideAmountIfFixed() {
    if (product.isFixedAmountBillPayment()) {
      amountToPay.setVisibility(View.GONE);
    }
  }

  LinearLayout buildFormLayout(DynamicForm form) {
    return presenter.attachDynamicFields(form);
  }

  DynamicForm createDynamicForm(List listItems) {
    return new DynamicForm(getActivity(), getActivity().getLayoutInflater(), listItems);
  }

  /**
   * Nothing happens on cancel; the form stays as it was.
   */
  @Override public void onCancel() {

  }

  /**
   * Uses a local user and leaves the user field untouched; if a PIN is set, the PIN screen opens
   * instead of paying now.
   */
  @Override public void onConfirm() {
      final User user = session.getCurrentUser();
      if (PinLockPrefs.isPinSet(getActivity(), user)) {
          new PinCodeActivity.Builder(NoInquiryBillFragment.this, user)
                  .start();
      } else {
          startPayment();
      }

  }

  void onConfirmButtonClicked(View v) {
      User user = session.getCurrentUser();
      this.user = user;

      // Agents, judged with the override flag set to true, get the confirmation dialog; everyone
      // else goes through the same PIN-or-pay step as onConfirm.
      if (RemoteConfigHelper.isAgentWithOverride(user, true)) {
          new NoInquiryConfirmationDialogFragment().show(getFragmentManager(), "BillPaymentConfirmationDialog");
      } else {
          if (PinLockPrefs.isPinSet(getActivity(), user)) {
              new PinCodeActivity.Builder(NoInquiryBillFragment.this, user)
                      .start();
          } else {
              startPayment();
          }
      }
    }

  void addFieldView(LinearLayout layout) {
    dynamicFieldContainer.addView(layout);
  }

  void onPaymentRequested(BillPaymentNoInquiryRequest req) {
    requestSubject.onNext(req);
  }

  void showState(NoInquiryBillPresenter.ViewState state) {
    int child;
    // Only LOADING shows the progress view; every other state shows the content view.
    switch (state) {
      case LOADING:
        child = viewAnimator.indexOfChild(progressView);
        break;
      default:
        child = viewAnimator.indexOfChild(contentView);
        break;
    }

    viewAnimator.setDisplayedChild(child);
  }

  void setConfirmEnabled(Boolean enabled) {
    confirmButton.setEnabled(enabled);
  }

  /**
   * paymentResult is passed unchanged to the status screen.
   */
  void onPaymentSuccess(String paymentResult) {
    PaymentStatusActivity.start(getActivity(), paymentResult);
    getActivity().finish();
    analytics.trackPurchase(user, product);
  }

  void showError(Throwable t) {
    // The throwable is not shown; every failure gets the same default message.
    Toast.makeText(getContext(), R.string.fragment_error_dialog_default_title, Toast.LENGTH_SHORT)
        .show();
  }

  /**
   * Each call subscribes to a new payBill stream; success goes to onPaymentSuccess and any error
   * to showError.
   */
  public void startPayment() {
    presenter.payBill()
        .compose(transformer())
        .subscribe(PaymentStatusHandler.create(this), FragmentShowErrorAction.create(this));
  }

  void pickContact(View v) {
    Intent intent = ContactPicker.createPickIntent();
    // The picker starts only when some installed app can handle the intent; request code 1349 is
    // matched in onActivityResult.
    if (KeyboardUtils.canResolveIntent(intent, getActivity().getPackageManager())) {
      startActivityForResult(intent, 1349);
    } else {
      Toast.makeText(getContext(), R.string.error_no_apps_to_handle_intent, Toast.LENGTH_SHORT)
          .show();
    }
  }
}
