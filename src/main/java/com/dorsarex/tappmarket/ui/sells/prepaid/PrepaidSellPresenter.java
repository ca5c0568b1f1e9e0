/*
 * Drives the prepaid sell screen. attach stores the view and starts three streams on a fresh
 * CompositeSubscription: one loads the product snapshot, one rebuilds the purchase draft whenever
 * the title, enabled flag, inputs or catalog change, and one watches the current user. Results
 * return through small action objects that call the package-level on* methods, whose view calls
 * are skipped while no view is attached. The sell entry points take one draft synchronously, then
 * show details, send a SaleRequest or disable the screen. reset detaches the view and cancels all
 * streams.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.config.RemoteConfigHelper;
import com.dorsarex.tappmarket.models.products.SaleRequest;
import com.dorsarex.tappmarket.models.specificInput.DynamicInput;
import com.dorsarex.tappmarket.models.specificInput.Input;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.network.TappMarketService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.UUID;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class PrepaidSellPresenter {
	private final BehaviorSubject<String> titleSubject = BehaviorSubject.create("");
	private final BehaviorSubject<Boolean> enabledSubject = BehaviorSubject.create(true);

	/**
	 * Built as a LinkedHashMap so inputs keep insertion order, which toDynamicInputs carries into
	 * the request list.
	 */
	private final HashMap<Input, String> inputs = new LinkedHashMap<>();
	/**
	 * Always emits the same map instance; putInput mutates it and re-emits, so subscribers see the
	 * current content, not a copy.
	 */
	private final BehaviorSubject<HashMap<Input, String>> inputsSubject = BehaviorSubject.create(inputs);
	private PrepaidContract.PrepaidViewCallbacks view;
	private final PublishSubject<Void> refreshSubject = PublishSubject.create();
	private TappMarketService sellService;
	private CatalogRepository preferences;
	private UserRepository userRepository;
	private CompositeSubscription subscriptions;
	/**
	 * Must be set through setSellingEnabled before sellAfterCheck takes its agent branch, which
	 * reads its first value.
	 */
	private Observable<Boolean> sellingEnabled;

	public PrepaidSellPresenter(
			TappMarketService sellService,
			UserRepository userRepository,
			CatalogRepository preferences
	) {
		this.sellService = sellService;
		this.preferences = preferences;
		this.userRepository = userRepository;
	}

	/**
	 * Lets the sale state wait until the product's category is found in the catalog.
	 */
	static Boolean isCategoryPresent(com.dorsarex.tappmarket.models.products.ProductCategory category) {
		return category != null;
	}

	/**
	 * Returns null, not an empty list, when no inputs exist. Otherwise it builds one DynamicInput
	 * per key in map order, so two inputs give two elements.
	 */
	private static ArrayList<DynamicInput> toDynamicInputs(HashMap<Input, String> inputs) {
		ArrayList<DynamicInput> v2Dynamics = null;

		if (!inputs.isEmpty()) {
			v2Dynamics = new ArrayList<>();
			for (Input inp : inputs.keySet()) {
				v2Dynamics.add(new DynamicInput(inp.getInputKey(),
						inputs.get(inp)
				));
			}
		}
		return v2Dynamics;
	}

	/**
	 * doOnError reports the failure before SaleErrorAction passes the draft and error to
	 * onSaleError. The subscription is added to the current CompositeSubscription, so attach must
	 * have run first.
	 */
	private void sell(UUID uuid, PrepaidContract.PurchaseDraft saleState, String baseCode) {
		subscriptions.add(
				requestSale(uuid, saleState, baseCode)
						.observeOn(AndroidSchedulers.mainThread())
						.doOnError(ErrorReporter.create(this))
						.doOnSubscribe(ResetAction.create(this))
						.subscribe(
								SaleSuccessAction.create(this),
								SaleErrorAction.create(this, saleState)
						)
		);
	}

	/**
	 * When check is true, the user is shown for confirmation instead of selling, and nothing
	 * happens if no view is attached.
	 */
	private void sellOrPrompt(boolean check, UUID uuid, PrepaidContract.PurchaseDraft saleState, String baseCode) {
		if (check) {
			if (null != view) {
				view.showUser(saleState.user);
			}
		} else {
			sell(uuid, saleState, baseCode);
		}

	}

	void sellProduct(long productId) {
		// Blocks until every source in observeSaleState has emitted, including a non-null current
		// user and a product found in the catalog.
		PrepaidContract.PurchaseDraft state = observeSaleState(productId).toBlocking().first();
		// A valid draft with no attached view also falls to the else branch and disables the
		// screen.
		if (state.validate().isAcceptable() && null != view) {

			view.showPurchaseDetails(
					state.product.getProductId(),
					state.phone,
					state.extra,
					toDynamicInputs(state.inputs)
			);
		} else {
			setEnabled(false);
		}
	}

	public void reset() {
		this.view = null;
		if (null != subscriptions && !subscriptions.isUnsubscribed()) {
			subscriptions.unsubscribe();
		}
	}

	public void putInput(final Input input, final String value) {
		this.inputs.put(input, value);
		inputsSubject.onNext(inputs);
	}

	void onUserLoaded(User user) {
		if (null != view) {
			view.reattachPresenter();
		}
	}

	void onSaleState(PrepaidContract.PurchaseDraft saleState) {
		ValidationResult result = saleState.validate();

		if (null != view) {
			if (result instanceof ValidationResult.PhoneValidationResult) {
				view.showCategory(saleState.findOperatorCategory());

				view.showOperatorStatus(saleState.user, ((ValidationResult.PhoneValidationResult) result).status);
			} else if (result instanceof ValidationResult.SimpleValidationResult) {
				view.showValidation(saleState.user, result);
			}
		}
	}

	void onSaleError(PrepaidContract.PurchaseDraft state, Throwable e) {
		if (null != view) {
			view.showPurchaseFailure(
					state,
					e
			);
		}
	}

	void onSaleResult(PrepaidContract.PurchaseRequest request) {
		if (null != view) {
			view.showRequest(request);
		}
	}

	void onProductInfo(PrepaidContract.PurchaseSnapshot state) {
		if (null != this.view) {
			if (state.product == null) {
				view.showError(new IllegalArgumentException("Product is not existed"));
			} else {
				view.showSnapshot(state);
			}
		}
	}

	/**
	 * The old subscriptions are cancelled before new ones are created, so a repeated attach leaves
	 * no duplicate streams calling the view.
	 */
	public void attach(PrepaidContract.PrepaidViewCallbacks view, long productId) {
		this.view = view;

		if (null != this.subscriptions && !this.subscriptions.isUnsubscribed()) {
			this.subscriptions.unsubscribe();
		}

		this.subscriptions = new CompositeSubscription();

		loadProductInfo(productId);
		subscribeSaleState(observeSaleState(productId));
		observeUser();
	}

	public void setTitle(String title) {
		this.titleSubject.onNext(title);
	}

	void onError(Throwable error) {
		if (null != this.view) {
			view.showError(error);
		}
	}

	public void sellByIdWithKey(UUID uuid, long productId, String dKey) {
		PrepaidContract.PurchaseDraft state = observeSaleState(productId).toBlocking().first();
		sell(uuid, state, dKey);
	}

	public void setSellingEnabled(Observable<Boolean> sellingEnabled) {
		this.sellingEnabled = sellingEnabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabledSubject.onNext(enabled);
	}

	/**
	 * Invalid drafts disable the screen. When isAgentWithOverride is true, the first
	 * sellingEnabled value decides through onConfirmed, and a false value drops the sale.
	 * Otherwise sellOrPrompt runs at once.
	 */
	public void sellAfterCheck(boolean check, UUID uuid, long productId, String baseCode) {
		PrepaidContract.PurchaseDraft state = observeSaleState(productId).toBlocking().first();
		if (state.validate().isAcceptable()) {
			if (RemoteConfigHelper.isAgentWithOverride(state.user, false)) {
				this.sellingEnabled.take(1).subscribe(SaleConfirmAction.create(this, check, uuid, state, baseCode));
			} else {
				sellOrPrompt(check, uuid, state, baseCode);
			}
		} else {
			setEnabled(false);

		}
	}

	void onConfirmed(boolean check, UUID uuid, PrepaidContract.PurchaseDraft state, String baseCode, Boolean enabled) {
		if (enabled) {
			sellOrPrompt(check, uuid, state, baseCode);
		}
	}

	// Retry trigger: resubscribes whenever refresh() is called.
	Observable confirmations(Observable attempts) {
		return refreshSubject;
	}

	public void refresh() {
		refreshSubject.onNext(null);
	}

	// Retry trigger: resubscribes whenever refresh() is called.
	Observable refreshes(Observable f) {
		return refreshSubject;
	}

	/**
	 * Product, phone, extra and price come from the draft, but dynamic inputs are read from the
	 * presenter's map at call time.
	 */
	private Observable<PrepaidContract.PurchaseRequest> requestSale(UUID id, PrepaidContract.PurchaseDraft state, String baseCode) {
		SaleRequest request = new SaleRequest(
				state.product.productId,
				state.phone,
				state.extra,
				baseCode,
				state.getPrice(),
				toDynamicInputs(inputs)
		);

		return sellService.sellProduct(id.toString(), request)
				.map(SaleResultMapper.create(state, id));
	}

	void showLoading() {
		if (null != this.view) {
			view.showProgress();
		}
	}

	void handleAuthError(Throwable throwable) {
		if (throwable instanceof ApiException && ((ApiException) throwable).isConflict()) {
			this.preferences.refresh();
		}
	}

	void hideLoading() {
		if (null != this.view) {
			view.showSaleInProgress();
		}
	}

	/**
	 * Eight sources feed the draft: the current user (read once when this method runs and dropped
	 * if null), the enabled flag without repeats, the title, the inputs, the catalog, the product
	 * found in it, a filtered category lookup and a constant empty string. combineLatest emits
	 * nothing until each source has emitted, then emits a new draft on any change.
	 */
	private Observable<PrepaidContract.PurchaseDraft> observeSaleState(long productId) {
		return Observable.combineLatest(
				Observable.just(userRepository.getCurrentUser()).filter(UserAvailableFilter.getInstance()),
				this.enabledSubject.distinctUntilChanged(),
				this.titleSubject,
				this.inputsSubject,
				this.preferences.loadCatalog(),
				this.preferences.loadCatalog().map(ProductSelectMapper.create(productId)).filter(ProductPresentFilter.getInstance()),
				this.preferences.loadCatalog().map(CategoryByIdMapper.create(productId)).filter(ProductCategoryMapper.getInstance()),
				Observable.just(""),
				CheckoutStateFactory.getInstance()
		);
	}

	/**
	 * Nothing here is filtered, so a missing product or category reaches onProductInfo as a null
	 * field. The user is read once when this method runs.
	 */
	private Observable<PrepaidContract.PurchaseSnapshot> observeProductInfo(long productId) {
		return Observable.combineLatest(
				this.preferences.loadCatalog().map(ProductByIdMapper.create(productId)),
				Observable.just(userRepository.getCurrentUser()),
				this.preferences.loadCatalog().map(CategoryLookupMapper.create(productId)),
				SellStateCombiner.getInstance()
		);
	}

	/**
	 * doOnSubscribe shows progress at each subscription, including each retry, and doOnError shows
	 * the error before retryWhen waits for refresh().
	 */
	private void loadProductInfo(long productId) {
		this.subscriptions
				.add(
						observeProductInfo(productId)
								.observeOn(AndroidSchedulers.mainThread())
								.doOnSubscribe(LoadStartAction.create(this))
								.doOnError(LoadErrorAction.create(this))
								.retryWhen(RetryLoadMapper.create(this))
								.subscribe(LoadedAction.create(this))
				);
	}

	private void subscribeSaleState(Observable<PrepaidContract.PurchaseDraft> saleStates) {
		this.subscriptions
				.add(
						saleStates
								.observeOn(AndroidSchedulers.mainThread())
								.retryWhen(RetryMapper.create(this))
								.subscribe(SaleRequestedAction.create(this))
				);
	}


	private void observeUser() {
		this.subscriptions
				.add(
						this.userRepository.getUserObservable()
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe(UserLoadedAction.create(this), EmptyErrorAction.getInstance())
				);
	}
}
