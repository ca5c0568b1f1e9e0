/*
 * Hosts the screen for selling or buying one product. It reads the product id, product, category,
 * phone number and dynamic inputs from its arguments or saved state, and attaches
 * PrepaidSellPresenter with that id. From then on it renders what the presenter pushes back
 * through the PrepaidViewCallbacks methods: snapshots, progress, errors, validation and purchase
 * results. Phone edits, input field changes, confirm clicks and contact picks are forwarded to the
 * presenter. confirmationSubject links the two sides: onCreate hands the presenter an observable
 * that shows the payment confirmation dialog when subscribed, and onConfirm or onCancel emit the
 * user's answer into it.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.BindView;

import javax.inject.Inject;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.errors.AlertErrorDisplay;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.errors.ErrorReporter;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.fragments.dialogs.ErrorDialogFragment;
import com.dorsarex.tappmarket.fragments.dialogs.ProgressDialogFragment;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.products.ProductCategory;
import com.dorsarex.tappmarket.models.products.Resource;
import com.dorsarex.tappmarket.models.specificInput.DynamicInput;
import com.dorsarex.tappmarket.models.specificInput.Input;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.pinCode.PinCodeActivity;
import com.dorsarex.tappmarket.pinCode.PinLockPrefs;
import com.dorsarex.tappmarket.rx.Mappers;
import com.dorsarex.tappmarket.ui.categories.ProductCategoryActivity;
import com.dorsarex.tappmarket.ui.payment.PaymentConfirmationListener;
import com.dorsarex.tappmarket.ui.products.ProductViewHelper;
import com.dorsarex.tappmarket.ui.products.SellProductActivity;
import com.dorsarex.tappmarket.ui.products.prepaid.ProductConsumerQRActivity;
import com.dorsarex.tappmarket.ui.saleStatus.PaymentStatusActivity;
import com.dorsarex.tappmarket.ui.signInAndRegister.SignInRegisterActivity;
import com.dorsarex.tappmarket.util.ContactPicker;
import com.dorsarex.tappmarket.util.DeviceIds;
import com.dorsarex.tappmarket.util.EditorActionListeners;
import com.dorsarex.tappmarket.util.KeyboardUtils;
import com.dorsarex.tappmarket.util.PhoneNumberStorage;
import com.dorsarex.tappmarket.util.ResourceUtils;
import com.dorsarex.tappmarket.util.StringUtils;
import com.dorsarex.tappmarket.util.ViewUtils;
import com.dorsarex.tappmarket.views.ProductInputFieldView;
import com.dorsarex.tappmarket.views.ProductView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class SellProductFragment extends BaseFragment implements
		PaymentConfirmationListener, PrepaidContract.PrepaidViewCallbacks {

	/**
	 * The same key serves both the arguments and the saved state, so onCreate reads the id with
	 * one key either way.
	 */
	private static final String SAVE_PRODUCT_ID_KEY = "productId";
	private static final String PARAM_PRODUCT = "product";
	private static final String PARAM_INITIAL_CUSTOMER_PHONE_NUMBER = "initialCustomerPhoneNumber";
	private static final String PARAM_DYNAMIC_INPUTS = "initialDynamicInputs";
	/**
	 * These are passed to setTextSize, which treats them as sp, and to dpToPx as dp margins;
	 * setPhoneNumberStyle picks the large pair only for Pulsa categories.
	 */
	private static final int PHONE_NUMBER_FIELD_SMALL_FONT_SIZE = 18;
	private static final int PHONE_NUMBER_FIELD_LARGE_FONT_SIZE = 24;
	private static final int PHONE_NUMBER_FIELD_SMALL_HORIZONTAL_MARGIN = 16;
	private static final int PHONE_NUMBER_FIELD_LARGE_HORIZONTAL_MARGIN = 24;

	private static final String DIALOG_TAG_PRICING_CONFLICT_ERROR = "PricingConflictError";
	private static final String DIALOG_TAG_PAYMENT_CONFIRMATION = "PaymentConfirmationDialog";

	/**
	 * onActivityResult matches this code to read the picked contact's number.
	 */
	private static final int REQUEST_CODE_PICK_CONTACT = 1349;

    private static final String PRODUCT_CATEGORY = "PRODUCT_CATEGORY";

	/**
	 * Carries the user's answer to the payment confirmation dialog: true from onConfirm, false
	 * from onCancel. A PublishSubject delivers only to current subscribers, so an answer emitted
	 * before the presenter subscribes is not replayed.
	 */
	private final PublishSubject<Boolean> confirmationSubject = PublishSubject
			.create();

	@BindView(R.id.content) View screenContent;
	@BindView(R.id.product_view) ProductView productView;
	@BindView(R.id.phone_number) EditText phoneNumberEditText;
	@BindView(R.id.layout_input_field_container) LinearLayout inputFieldContainer;
	@BindView(R.id.button_confirm) AppCompatButton confirmButton;
	@BindView(R.id.productLoadingErrorView) View errorView;
	@BindView(R.id.productLoadingErrorTextView) TextView errorViewText;
	@BindView(R.id.tryAgainProductLoadingButton) Button tryAgainProductLoadingButton;
	@BindView(R.id.progress_bar) View progressIndicator;
	@BindView(R.id.view_animator) ViewAnimator viewAnimator;
	@BindView(R.id.validator_view_animator) ViewAnimator viewAnimatorValidator;
	@BindView(R.id.signInViewAnimator) ViewAnimator viewAnimatorSignIn;
	@BindView(R.id.proceedWithLayout) View vProceedWith;
	@BindView(R.id.confirmButtonTappCoins) View vProceedWithCoins;
	@BindView(R.id.confirmButtonQr) View vProceedWithQr;
	@BindView(R.id.signInButton) Button btSignIn;
	@BindView(R.id.signInLayout) View vSignInLayout;
	@BindView(R.id.operator_not_match) View operatorNotMatchView;
	@BindView(R.id.wrong_phone_number) View wrongPhoneNumber;
	@BindView(R.id.purchase_fields) View purchaseFields;
	@BindView(R.id.carrier_logo) CircleImageView carrierLogoImageView;
	@BindView(R.id.find_match_button) AppCompatButton findMatchButton;

	@Inject
	AnalyticsTracker analyticsTracker;

	@Inject
	PrepaidSellPresenter presenter;

	@Inject
	UserRepository userRepository;

	/**
	 * showSnapshot pushes each loaded product into this subject, and a BehaviorSubject replays the
	 * latest one to new subscribers.
	 */
	@Inject
	BehaviorSubject<Product> productSubject;

	/**
	 * Passed to the presenter on attach, on refresh paths and in every sale call.
	 */
	private long productId;
	ArrayList<DynamicInput> dynamicInputs;
	/**
	 * Sent with every sale request. It is kept in saved state, so a sale retried after recreation
	 * reuses the same value, and it is generated once in onCreate only when absent.
	 */
	private UUID saleUuid;
	private Product product;
	/**
	 * Set into the phone field in onCreateView. When the argument is null, it falls back to the
	 * number held in PhoneNumberStorage.
	 */
	private String initialPhoneNumber;
    private ProductCategory category;

	/**
	 * Packs every value into the arguments bundle so the framework can rebuild the fragment.
	 * Product, category and the list must be Serializable, and null values are stored as null.
	 */
	public static SellProductFragment newInstance(long productId, Product product,
                                                  String initialPhoneNumber, ArrayList<DynamicInput> dynamicInputs,
                                                  ProductCategory category) {
		SellProductFragment fragment = new SellProductFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(SAVE_PRODUCT_ID_KEY, productId);
        bundle.putSerializable(PRODUCT_CATEGORY, category);
        bundle.putSerializable(PARAM_PRODUCT, product);
        bundle.putString(PARAM_INITIAL_CUSTOMER_PHONE_NUMBER, initialPhoneNumber);
        bundle.putSerializable(PARAM_DYNAMIC_INPUTS, dynamicInputs);
        fragment.setArguments(bundle);
        return fragment;
	}

	/**
	 * Does a linear search and returns the value of the first dynamic input whose key matches. It
	 * returns null when the list is null or no key matches. A null key throws, because equals is
	 * called on it.
	 */
	private String findDynamicInputValue(String key) {
		if (dynamicInputs != null) {
			for (DynamicInput dynamicInput : dynamicInputs) {
				if (key.equals(dynamicInput.key())) {
					return dynamicInput.value();
				}
			}
		}
		return null;
	}

	private void showInputs(List<Input> inputs) {
		// Clears the container first, so a repeated snapshot rebuilds the fields instead of
		// appending duplicates.
		inputFieldContainer.removeAllViews();
		for (int i = 0; i < inputs.size(); i++) {
			Input input = inputs.get(i);
			ProductInputFieldView view = new ProductInputFieldView(getActivity());
			view.setInput(input);

			// Forwards each text change to onInputChanged, paired with this field's Input, until
			// the fragment is destroyed.
			view.getTextInputObservable()
					.compose(bindUntilEvent(com.trello.rxlifecycle.android.FragmentEvent.DESTROY))
					.subscribe(value -> onInputChanged(input, value));

			// Prefills the field with the dynamic input whose key equals the field's input key, if
			// one was passed in.
			String inputValue = findDynamicInputValue(input.getInputKey());
			if (inputValue != null) {
				view.setText(inputValue);
			}

			// Only the last field gets the editor action listener; with three inputs that is index
			// 2.
			if (i == inputs.size() - 1) {
				view.setOnEditorActionListener(EditorActionListeners.createEditorActionListener(getActivity()));
			}
			inputFieldContainer.addView(view);
		}
	}

	/**
	 * Pulsa categories get 24 sp centered text with 24 dp side margins; all others get 18 sp,
	 * start-aligned text with 16 dp margins.
	 */
	private void setPhoneNumberStyle(boolean isProductPulsa) {
		int fontSize = isProductPulsa ? PHONE_NUMBER_FIELD_LARGE_FONT_SIZE
				: PHONE_NUMBER_FIELD_SMALL_FONT_SIZE;
		int horizontalMargin = isProductPulsa ? PHONE_NUMBER_FIELD_LARGE_HORIZONTAL_MARGIN
				: PHONE_NUMBER_FIELD_SMALL_HORIZONTAL_MARGIN;
		int gravity = isProductPulsa ? Gravity.CENTER
				: Gravity.START;
		phoneNumberEditText.setTextSize(fontSize);
		phoneNumberEditText.setGravity(gravity);
		// The cast requires the field's parent to be a LinearLayout. The params are set back so
		// the new margins take effect.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) phoneNumberEditText
				.getLayoutParams();

		layoutParams.rightMargin = layoutParams.leftMargin = ResourceUtils.dpToPx(
				getResources(), horizontalMargin);
		phoneNumberEditText.setLayoutParams(layoutParams);
	}

	/**
	 * Does nothing while category is null; showSnapshot calls it again after storing the
	 * snapshot's category.
	 */
	private void updateButtonColors(){
		if(category != null) {
			int bgColor = ProductViewHelper.headerColorOf(category.res);
			int foreground = ProductViewHelper.textColorOf(category.res);
			ViewUtils.applyTintAndTextColor(confirmButton, bgColor, foreground);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Saved state wins over arguments. On recreation, dynamicInputs are read from the arguments
		// and initialPhoneNumber is not restored here.
		if (savedInstanceState != null) {
			productId = savedInstanceState.getLong(SAVE_PRODUCT_ID_KEY);
			product = (Product) savedInstanceState.getSerializable("product");
			saleUuid = (UUID) savedInstanceState.getSerializable("saleUuid");
            category = (ProductCategory) savedInstanceState.getSerializable(PRODUCT_CATEGORY);
            if (getArguments() != null) {
                dynamicInputs = (ArrayList) getArguments().getSerializable(PARAM_DYNAMIC_INPUTS);
            }
		} else if (getArguments() != null) {
			productId = getArguments().getLong(SAVE_PRODUCT_ID_KEY);
            initialPhoneNumber = getArguments().getString(PARAM_INITIAL_CUSTOMER_PHONE_NUMBER);
            if (initialPhoneNumber == null) {
                initialPhoneNumber = PhoneNumberStorage.getSavedPhoneNumber(getActivity());
            }
            dynamicInputs = (ArrayList) getArguments().getSerializable(PARAM_DYNAMIC_INPUTS);
            product = (Product) getArguments().getSerializable("product");
            category = (ProductCategory) getArguments().getSerializable(PRODUCT_CATEGORY);
		}

        // A restored UUID is kept so one sale keeps one identifier across recreation; only a fresh
        // start creates a new one.
        if (saleUuid == null) {
            saleUuid = UUID.randomUUID();
        }
        // Subscribing to this observable is what shows the confirmation dialog: doOnSubscribe
        // posts showPaymentConfirmation to the UI thread, and later emissions carry the user's
        // answer.
        Observable<Boolean> waitUserAction = confirmationSubject.asObservable()
                .doOnSubscribe(this::refreshOnUiThread);
		presenter.setSellingEnabled(waitUserAction);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_pick_contact, menu);
		Resource res = ProductViewHelper.resolveResource(category, product);
        int foregroundColor = ProductViewHelper.secondaryTextColorOf(res);
		MenuItem item = menu.findItem(R.id.action_pick_contact);
		// The icon is wrapped before tinting so the tint also applies through the support library
		// on older API levels.
		Drawable drawable = android.support.v4.graphics.drawable.DrawableCompat.wrap(item.getIcon());
		ViewUtils.tintDrawable(drawable, foregroundColor);
		item.setIcon(drawable);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_sell_product, container,
				false);
		// ButterKnife
		bindViews(this, view);
		// Attaches with the stored productId; reattachPresenter repeats the same call.
		presenter.attach(this, productId);
		tryAgainProductLoadingButton.setOnClickListener(this::onRefreshClick);

		phoneNumberEditText.setText(initialPhoneNumber);

		// textChanges emits the current text on subscribe, so the initial number reaches
		// presenter.setTitle before any typing, followed by every later edit as a String.
		Observable<String> textWatcher = com.jakewharton.rxbinding.widget.RxTextView.textChanges(phoneNumberEditText)
				.map(Mappers.toStringFunc());
		textWatcher.subscribe(presenter::setTitle);

		return view;
	}

	@Override
	public void onDestroyView() {
		// Resets the presenter and clears the stored phone number, so onCreate's fallback on a
		// later fresh start won't prefill it.
		super.onDestroyView();
		presenter.reset();
		PhoneNumberStorage.clearPhoneNumber(getActivity());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Launches the contact picker only when some app can handle the intent and otherwise shows
		// a toast; either way the item counts as handled.
		if (item.getItemId() == R.id.action_pick_contact) {
			Intent i = ContactPicker.createIntent();
			if(KeyboardUtils.canResolveIntent(i, getActivity().getPackageManager())) {
				startActivityForResult(i, REQUEST_CODE_PICK_CONTACT);
			} else {
				Toast.makeText(getActivity(), R.string.error_no_apps_to_handle_intent,
						Toast.LENGTH_SHORT).show();
			}
			return true;
        }
        return super.onOptionsItemSelected(item);
    }


	@Override
	public void onResume() {
		// Listeners are set on every resume, replacing any set earlier.
		super.onResume();
		phoneNumberEditText.setOnEditorActionListener(this::handleEditorAction);
		phoneNumberEditText.setOnKeyListener(this::handleKey);
        phoneNumberEditText.setOnClickListener(this::onPhoneFieldClick);

		btSignIn.setOnClickListener(this::onSignInClick);

        FragmentActivity activity = getActivity();
        // Links the presenter's enabled state to the activity.
        net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.setEventListener(activity, presenter::setEnabled);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putLong(SAVE_PRODUCT_ID_KEY, productId);
		outState.putSerializable("product", product);
		outState.putSerializable("saleUuid", saleUuid);
        outState.putSerializable(PRODUCT_CATEGORY, category);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The contact-picker menu appears only when a user is signed in.
		setHasOptionsMenu(userRepository.getCurrentUser() != null);
		updateButtonColors();
	}

	@Override
	public void onCancel() {
		confirmationSubject.onNext(false);
        ProgressDialogFragment.showNonCancelableProgress(getFragmentManager());
	}

	@Override
    public void onConfirm() {
		confirmationSubject.onNext(true);
	}

	@Override
	protected void onInitialize() {
		super.onInitialize();
		// Fills the @Inject fields; onCreate relies on presenter already being injected when it
		// calls setSellingEnabled.
		RetainedComponentFragment.getComponent(getActivity(), SellProductComponent.class)
				.injectFragment(this);
	}

    void showKeyboard() {
        KeyboardUtils.showKeyboard(getActivity());
    }

    void onRefreshClick(View v) {
        presenter.refresh();
    }

    void onBrowseClick(ProductCategory category, View v) {
        ProductCategoryActivity.startWithPhoneNumber(getActivity(), category.productCategoryId, phoneNumberEditText.getText().toString());
    }

    /**
     * Hides the keyboard, then lets the presenter continue based on whether this user has a PIN
     * set, sending saleUuid, productId and the Android id.
     */
    void onCoinsClick(User user, View view) {
        KeyboardUtils.hideKeyboard(getActivity());
        boolean isPinSet = PinLockPrefs.isPinSet(getActivity(), user);
        presenter.sellAfterCheck(isPinSet, saleUuid, productId, DeviceIds.getAndroidId(getContext()));
    }

    void onBackClick(View view) {
        getActivity().onBackPressed();
    }

    void onCancelClick(View view) {
        onCancel();
    }

    void onContinueClick(View view) {
        onConfirm();
    }

    void onPayClick(View view) {
        onConfirm();
    }

    void refresh() {
        presenter.refresh();
    }

    void reload() {
        presenter.refresh();
    }

    void onSignInClick(View view) {
        SignInRegisterActivity.start(getActivity());
    }


    void onInputChanged(Input input, String value) {
        presenter.putInput(input, value);
    }

    /**
     * Wired to the QR option for consumers. It calls sellProduct with only the product id, unlike
     * the coins path.
     */
    void onRetryClick(View v) {
        presenter.sellProduct(productId);
    }

    void onPhoneFieldClick(View v) {
        presenter.setEnabled(true);
    }

	/**
	 * Called from doOnSubscribe, which may run on any thread, so the dialog is posted to the UI
	 * thread.
	 */
	void refreshOnUiThread() {
        getActivity().runOnUiThread(this::showPaymentConfirmation);
	}

    void onAgentConfirmClick(User user, View v) {
        boolean isPinSet = PinLockPrefs.isPinSet(getActivity(), user);
        presenter.sellAfterCheck(isPinSet, saleUuid, productId, DeviceIds.getAndroidId(getContext()));
    }

	/**
	 * A back-key event disables the presenter; any other key or a null event enables it. For
	 * example, KEYCODE_BACK gives setEnabled(false). Returning false lets the EditText still
	 * handle the key.
	 */
	boolean handleKey(View v, int keyCode, KeyEvent event) {
		boolean isVisible = event == null || event.getKeyCode() != KeyEvent.KEYCODE_BACK;
		presenter.setEnabled(isVisible);
		return false;
	}

	/**
	 * The presenter is enabled only when the event isn't Enter and the action isn't
	 * IME_ACTION_DONE; pressing Done gives setEnabled(false). Returning false keeps the default
	 * handling.
	 */
	boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean isVisibleEnter = event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER;
		boolean isVisibleActionDone = actionId != EditorInfo.IME_ACTION_DONE;
		presenter.setEnabled(isVisibleEnter && isVisibleActionDone);
		return false;
	}

	@Override
	public void showSnapshot(PrepaidContract.PurchaseSnapshot snapshot) {
		Product product = snapshot.product;
		productSubject.onNext(product);

        category = snapshot.category;

		User user = snapshot.user;
        updateButtonColors();
		if (product.inputs != null) {
			showInputs(product.inputs);
		}
		productView.setProduct(product);
        // The icon background uses the product's resource and falls back to the category's when
        // the product has none.
        Resource res = product.res;
        if (res == null && category != null) {
            res = category.res;
        }

        productView.setIconBackgroundColor(res);
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(screenContent));
		if (user == null) {
			viewAnimatorSignIn.setDisplayedChild(viewAnimatorSignIn
					.indexOfChild(vSignInLayout));
			setTitleRes(R.string.product);
		} else {
			viewAnimatorSignIn.setDisplayedChild(viewAnimatorSignIn
					.indexOfChild(purchaseFields));
			if (user.isConsumer()) {
				// A consumer's own number is filled in only while the field is blank, so a typed,
				// picked or passed-in number is kept.
				if (StringUtils.isBlank(phoneNumberEditText.getText().toString())) {
					phoneNumberEditText.setText(user.phoneNumber);
				}
				setTitleRes(R.string.buy_product);
                vProceedWithCoins.setOnClickListener(view -> onCoinsClick(user, view));
                vProceedWithQr.setOnClickListener(this::onRetryClick);
			} else if (user.isAgent()) {
				// Agents are focused on the phone field only when the product has no extra inputs;
				// post runs showKeyboard after the current UI work.
				if (inputFieldContainer.getChildCount() == 0) {
                    phoneNumberEditText.requestFocus();
                    phoneNumberEditText.post(this::showKeyboard);
				}
                confirmButton.setOnClickListener(view -> onAgentConfirmClick(user, view));
				setTitleRes(R.string.sell_product_activity_name);
			}
			// For signed-in users this requires snapshot.category to be non-null.
			setPhoneNumberStyle(category.isPulsa());
			if (getActivity() instanceof SellProductActivity) {
				((SellProductActivity) getActivity()).configureToolbar(category,
						snapshot.product);
			}
		}
	}

    void showPaymentConfirmation() {
        new PrepaidPaymentConfirmationDialogFragment().show(
                getFragmentManager(), DIALOG_TAG_PAYMENT_CONFIRMATION);
    }

	public void setTitleRes(int stringResId) {
		Activity activity = getActivity();
		if (activity instanceof AppCompatActivity) {
			activity.setTitle(stringResId);
		}
	}

	@Override
	public void showRequest(PrepaidContract.PurchaseRequest request) {
        // On success it dismisses the progress, opens the status screen for the request's phone,
        // records the purchase and finishes the activity.
        ProgressDialogFragment.dismissProgressDialog(getFragmentManager());
		PaymentStatusActivity.start(getActivity(), request.getPhone());
		analyticsTracker.trackPurchase(request.getUser(), request.getProduct());
		getActivity().finish();
	}

	@Override
	protected String getScreenName() {
        return product != null ? product.localizedDescription : null;
	}

    @Override
    public void showCategory(ProductCategory cat) {
        // A null category hides the logo with INVISIBLE, which keeps its space in the layout.
        if (cat != null) {
			if(cat.res != null) {
				int buttonTintColor = ProductViewHelper.secondaryColorOf(cat.res);
				int buttonForegroundColor = ProductViewHelper.secondaryTextColorOf(cat.res);
				ViewUtils.applyTintAndTextColor(findMatchButton, buttonTintColor,
						buttonForegroundColor);
			}
            findMatchButton.setOnClickListener(view -> onBrowseClick(cat, view));
            ProductViewHelper.loadImageById(getActivity(), cat.productCategoryImageId).into(carrierLogoImageView);
            carrierLogoImageView.setVisibility(View.VISIBLE);
        } else {
            carrierLogoImageView.setVisibility(View.INVISIBLE);
        }
    }

	/**
	 * Only ApiException is shown in the error view text. Any other throwable shows the generic
	 * network-failure text.
	 */
	@Override
	public void showError(Throwable error) {
		viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(errorView));

		if (error instanceof ApiException) {
			ApiException ex = (ApiException) error;
			errorViewText.setText(ErrorMessageResolver.getMessage(getResources(), ex));
		} else {
			errorViewText.setText(R.string.generic_error_network_failed);
		}

	}

	/**
	 * Each user the repository emits attaches the presenter again, which starts another load.
	 */
	@Override
	public void reattachPresenter() {
		presenter.attach(this, productId);
	}

	@Override
	public void showProgress() {
		viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(progressIndicator));
	}

    /**
     * Disables the confirm button and shows a blocking progress dialog.
     */
    @Override
    public void showSaleInProgress() {
        confirmButton.setEnabled(false);
        ProgressDialogFragment.showNonCancelableProgress(getFragmentManager());
    }

    @Override
    public void showPurchaseFailure(PrepaidContract.PurchaseDraft draft, Throwable throwable) {
        // Re-enables confirm and dismisses the progress before reporting. A conflict ApiException
        // shows the old and new prices, and non-API errors go through ErrorReporter as an alert.
        confirmButton.setEnabled(true);
        ProgressDialogFragment.dismissProgressDialog(getFragmentManager());
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            if (exception.isConflict()) {
                Product product = draft.product;
                // The old price comes from the draft and the new one from the exception, both
                // formatted in the product's currency, and they fill the two placeholders of the
                // price-changed message.
                String oldPrice = Money.formatAmount(product.currency, draft.getPrice());
                String newPrice = Money.formatAmount(product.currency, exception.getNewPrice());
                String errorMessage = getResources().getString(R.string.fragment_sell_product_price_changed, oldPrice, newPrice);
                ErrorDialogFragment.newInstance(errorMessage).show(getFragmentManager(), DIALOG_TAG_PRICING_CONFLICT_ERROR);
            }
        } else {
            ErrorReporter errorReporter = new ErrorReporter(getResources(), null, "SellProductFragmentResult");
            errorReporter.handleError(throwable, new AlertErrorDisplay(getActivity()));
        }
    }

    @Override
    public void showPurchaseDetails(long requestId, String digits, String token, ArrayList<DynamicInput> dynamicInputs) {
        // A blank token is passed on as null.
        if(StringUtils.isBlank(token)) {
            token = null;
        }
		Activity activity = getActivity();
        // category must be set here, because its res is passed to the QR screen.
        Intent intent = ProductConsumerQRActivity.createIntent(activity, requestId, digits, token, dynamicInputs, category.res);
        startActivity(intent);
    }

    @Override
    public void showOperatorStatus(User user, ValidationResult.PhoneValidationStatus phoneValidationStatus) {
        // Consumers see the proceed options and agents the confirm button. The status then decides
        // the enabled state and which validator message shows: the _KB_OFF cases show a message,
        // the _KB_ON cases hide it, and unknown statuses throw.
        vProceedWith.setVisibility(user.isConsumer() ? View.VISIBLE : View.GONE);
        confirmButton.setVisibility(user.isAgent() ? View.VISIBLE : View.GONE);

        switch (phoneValidationStatus) {
            case MATCHED_OPERATOR:
            case VALID_BUT_CANT_FIND_OPERATOR:
                viewAnimatorValidator.setVisibility(View.GONE);
                // Confirm is enabled only for agents; for consumers it is hidden anyway.
                confirmButton.setEnabled(user.isAgent());
                break;
            case MISMATCHED_OPERATOR_KB_OFF:
                // A mismatched operator still allows confirming, with the mismatch warning shown.
                confirmButton.setEnabled(true);
                viewAnimatorValidator.setVisibility(View.VISIBLE);
                viewAnimatorValidator.setDisplayedChild(viewAnimatorValidator.indexOfChild(operatorNotMatchView));
                break;
            case MISMATCHED_OPERATOR_KB_ON:
                confirmButton.setEnabled(true);
                viewAnimatorValidator.setVisibility(View.GONE);
                break;
            case INVALID_PHONE_NUMBER_KB_OFF:
                confirmButton.setEnabled(false);
                vProceedWith.setVisibility(View.GONE);
                viewAnimatorValidator.setVisibility(View.VISIBLE);
                viewAnimatorValidator.setDisplayedChild(viewAnimatorValidator.indexOfChild(wrongPhoneNumber));
                break;
            case INVALID_PHONE_NUMBER_KB_ON:
                confirmButton.setEnabled(false);
                vProceedWith.setVisibility(View.GONE);
                viewAnimatorValidator.setVisibility(View.GONE);
                break;
            case EMPTY_NUMBER:
                vProceedWith.setVisibility(View.GONE);
                confirmButton.setEnabled(false);
                viewAnimatorValidator.setVisibility(View.GONE);
                break;
            default:
                throw new UnsupportedOperationException("State is not supported");
        }
    }

	@Override
	public void showValidation(User user, ValidationResult validationResult) {
		vProceedWith.setVisibility(user.isConsumer() ? View.VISIBLE : View.GONE);
		confirmButton.setVisibility(user.isAgent() ? View.VISIBLE : View.GONE);
		viewAnimatorValidator.setVisibility(View.GONE);
		// Confirm is enabled only for an agent with a valid result; a valid consumer gets false,
		// but consumers proceed through the separate options.
		confirmButton.setEnabled(validationResult.isValid() && user.isAgent());
	}

	@Override
	public void showUser(User user) {
		// Opens the PIN code screen for the given user.
		new PinCodeActivity.Builder(this, user).start();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored for every request code.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CODE_PICK_CONTACT:
					String phoneNumber = ContactPicker.getPhoneNumber(getActivity(), data);
					// A contact without a readable number shows a failure toast and leaves the
					// field unchanged.
					if (phoneNumber != null) {
						phoneNumberEditText.setText(phoneNumber);
					} else {
						Toast.makeText(getActivity(), R.string.pick_contact_failed, Toast.LENGTH_SHORT).show();
					}
					break;
				// On RESULT_OK for request code 421, the sale proceeds with the same saleUuid,
				// product id and Android id.
				case 421:
					presenter.sellByIdWithKey(saleUuid, productId,
								DeviceIds.getAndroidId(getActivity()));
					break;
			}
		}
	}


}
