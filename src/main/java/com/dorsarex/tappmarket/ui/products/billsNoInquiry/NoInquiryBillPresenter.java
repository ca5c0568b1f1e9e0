/*
 * Drives the no-inquiry bill payment form: it turns the amount, phone and field inputs plus the
 * loaded balance into a payment request, decides whether the form may be submitted, and sends the
 * payment. bindInputs must run first, since it sets the amount and phone streams that validityFor
 * reads and fills the request that payBill sends. attachDynamicFields and setProduct must also run
 * before payBill. Every stage reports through stateSubject as LOADING, SUCCESS or ERROR, and the
 * validity check reads that state too.
 */
package com.dorsarex.tappmarket.ui.products.billsNoInquiry;

import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.dynamicFields.contracts.FormGroup;
import com.dorsarex.tappmarket.dynamicFields.models.DynamicInputPayload;
import com.dorsarex.tappmarket.models.products.BillPaymentNoInquiryRequest;
import com.dorsarex.tappmarket.models.products.Product;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.models.validation.PhoneNumberValidation;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.util.StringUtils;
import com.dorsarex.tappmarket.rx.DoOnErrorTransformer;
import com.dorsarex.tappmarket.rx.NullEmitTransformer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import static com.dorsarex.tappmarket.rx.BitmapLoader.combineAll;
import static com.dorsarex.tappmarket.rx.BitmapLoader.replayLatest;
import static rx.Observable.combineLatest;

@SuppressWarnings("ALL")
class NoInquiryBillPresenter {
    public enum ViewState {LOADING, ERROR, SUCCESS}

    final static String TAG = NoInquiryBillPresenter.class.getSimpleName();

    private final BehaviorSubject<Throwable> errorSubject;
    private LinkedHashMap<String, EditText> dynamicInputs;

    private com.dorsarex.tappmarket.models.products.BillPaymentNoInquiryRequest request;
    private FormGroup dynamicFieldView;

    /**
     * Created lazily by getRequestId and kept for the presenter's life, so every payBill call and
     * every mapped result share one id.
     */
    private UUID requestId;
    private TappMarketService service;
    private UserRepository application;

    /**
     * Both start empty and are replaced in bindInputs; validityFor depends on that replacement
     * having happened.
     */
    private Observable<Long> amountObservable;

    private Observable<String> currencyObservable;

    private BehaviorSubject<ViewState> stateSubject;
    private BehaviorSubject<BillPaymentNoInquiryRequest> requestSubject;

    private Product product;

    /**
     * Starts empty and is replaced by the form group's validity streams in attachDynamicFields.
     */
    private List<Observable<Boolean>> observableGroup = new ArrayList<>();

    NoInquiryBillPresenter(TappMarketService service, UserRepository application) {
        this.dynamicInputs = new LinkedHashMap<String, EditText>();
        this.service = service;
        this.application = application;

        this.amountObservable = Observable.empty();
        this.currencyObservable = Observable.empty();

        this.stateSubject = BehaviorSubject.create();
        this.errorSubject = BehaviorSubject.create();
        this.requestSubject = BehaviorSubject.create();
    }

    private String getRequestId() {
        if (requestId == null) requestId = UUID.randomUUID();
        return requestId.toString();
    }

    public LinearLayout attachDynamicFields(FormGroup dynamicFieldView) {
        this.dynamicFieldView = dynamicFieldView;
        // validityFor reads this list, so the fields must be attached before validity is computed
        // for their checks to count.
        this.observableGroup = dynamicFieldView.getObservableGroup();
        return this.dynamicFieldView.getView();
    }

    String mapToRequestId(Void aVoid) {
        return getRequestId();
    }

    Observable<BillPaymentNoInquiryRequest> getRequestObservable() {
        return requestSubject.asObservable();
    }

    /**
     * A null user yields a single null balance instead of a network call, and that null then flows
     * through NullEmitTransformer in bindInputs.
     */
    Observable<Balance> loadBalance(User user) {
        return user == null
                ? Observable.just(null)
                : service.loadBalance();
    }

    void setRequest(BillPaymentNoInquiryRequest request) {
        this.request = request;
        requestSubject.onNext(request);
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    void onError(Throwable throwable) {
        stateSubject.onNext(ViewState.ERROR);
    }

    void bindInputs(Observable<String> amountInput, Observable<String> currencyInput,
                    Observable<String> fieldsInput) {
        // A null amount input is replaced by one null emission, so combineLatest still fires once
        // the balance arrives, with the amount left null.
        Observable<String> safeAmountInput = amountInput == null ? Observable.just(null) : amountInput;
        // Loads the current user's balance and maps it to its currency. Subscribing pushes
        // LOADING, an error pushes ERROR and each loaded balance pushes SUCCESS. Because the chain
        // starts from Observable.just, every subscriber runs it again, including the one inside
        // amountObservable.
        Observable<String> balanceObservable = Observable.just(application.getCurrentUser())
                .<Balance>flatMap(this::loadBalance)
                .doOnSubscribe(this::showProgress)
                .compose(new DoOnErrorTransformer<Balance>(errorSubject))
                .doOnError(this::onPaymentError)
                .compose(new NullEmitTransformer<Balance>(errorSubject))
                .doOnNext(this::onBalanceLoaded)
                .map(balance -> balance == null ? null : balance.currency);
        // Converts the typed text into minor units of the balance currency. Blank text leaves the
        // amount null, and so does text such as "12,5" or "abc", which new BigDecimal rejects with
        // NumberFormatException. Text such as "12.5" parses and is converted by
        // Money.decimalToMinorUnits.
        amountObservable = combineLatest(safeAmountInput, balanceObservable, (amountText, currency) -> {
            Long amount = null;
            if (!StringUtils.isBlank(amountText)) {
                try {
                    amount = Money.decimalToMinorUnits(currency, new BigDecimal(amountText));
                } catch (NumberFormatException ignored) {
                    // an amount that cannot be parsed leaves the amount unset
                }
            }
            return amount;
        });

        this.currencyObservable = currencyInput;

        // The lambda receives values in combine order (amount, phone, fields, currency), but the
        // request constructor takes amount, currency, phone, fields. Each combined emission
        // replaces the request through setRequest, and errors are only logged.
        combineLatest(amountObservable, currencyInput, fieldsInput, balanceObservable,
                (amount, phone, fields, currency) -> new BillPaymentNoInquiryRequest(amount, currency, phone, fields))
                .subscribe(this::setRequest, throwable -> Log.e(TAG, "call: ", throwable));
    }

    public Observable<ViewState> getStateObservable() {
        return stateSubject.asObservable();
    }

    Observable<Boolean> validityFor(Product product) {
        List<Observable<Boolean>> isValid = new ArrayList<>();
        isValid.add(Observable.just(true));
        // Fixed-amount products skip the amount check; other products also need a non-null amount
        // above zero, so 0 or unparsable text keeps the form invalid. An empty field group is
        // replaced by a single true, and any LOADING state marks the form invalid.
        final List<Observable<Boolean>> observables = product.isFixedAmountBillPayment()
                ? Arrays.asList(
                combineAll(observableGroup.isEmpty() ? isValid : observableGroup),
                stateSubject.map(viewState -> viewState != ViewState.LOADING),
                currencyObservable.map(phone -> PhoneNumberValidation.isValidPhoneNumber(phone)))
                : Arrays.asList(
                combineAll(observableGroup.isEmpty() ? isValid : observableGroup),
                stateSubject.map(viewState -> viewState != ViewState.LOADING),
                currencyObservable.map(phone -> PhoneNumberValidation.isValidPhoneNumber(phone)),
                this.amountObservable.map(amount -> amount != null && amount > 0));
        combineAll(observableGroup).map(aBoolean -> Log.d("Observables", "" + aBoolean));
        final Observable<Boolean> isValidObservable = combineAll(observables);
        return replayLatest(isValidObservable, false);
    }

    /**
     * The balance's currency, or null without a balance.
     */
    static String mapBalance(Balance balance) {
        return balance == null ? null : balance.currency;
    }

    /**
     * Arguments come in the order the inputs are combined: amount, phone, fields, currency.
     */
    static BillPaymentNoInquiryRequest buildRequest(Long amount, String phone, String fields, String currency) {
        return new BillPaymentNoInquiryRequest(amount, currency, phone, fields);
    }

    static void logError(Throwable throwable) {
        Log.e(TAG, "call: ", throwable);
    }

    static android.util.Pair<String, String> toPair(String first, String second) {
        return android.util.Pair.create(first, second);
    }

    void onBalanceLoaded(Balance balance) {
        stateSubject.onNext(ViewState.SUCCESS);
    }

    void onPaymentSuccess(Void aVoid) {
        stateSubject.onNext(ViewState.SUCCESS);
    }

    /**
     * Uses request, dynamicFieldView and product without null checks, so setRequest,
     * attachDynamicFields and setProduct must have run. The returned stream emits the request id
     * once the service responds.
     */
    Observable<String> payBill() {
        // Clearing first lets each call rebuild the dynamic inputs from the current views instead
        // of adding to those of an earlier call.
        request.clearDynamicInput();
        for (String key : dynamicInputs.keySet()) {
            EditText editText = dynamicInputs.get(key);
            if (editText != null) {
                // The EditText's tag becomes the input key, so every EditText in the map needs a
                // non-null tag.
                request.addDynamicInput(editText.getTag().toString(), editText.getText().toString());
            }
        }

        DynamicInputPayload[] payload = dynamicFieldView.getPayloadForApi();
        for (DynamicInputPayload dynamicInputPayload : payload) {
            request.addDynamicInput(dynamicInputPayload.getInputKey(), dynamicInputPayload.getValue());
        }

        Log.d("DynamicInput: ", new Gson().toJson(request));

        // Every call reuses the same request id. Subscribing pushes LOADING, a failure pushes
        // ERROR and a success pushes SUCCESS, so validityFor treats the form as invalid while the
        // payment is in flight.
        return service.payBill(product.productId, getRequestId(), request)
                .doOnSubscribe(this::showLoading)
                .compose(new DoOnErrorTransformer<Void>(errorSubject))
                .doOnError(this::onError)
                .compose(new NullEmitTransformer<Void>(errorSubject))
                .doOnNext(this::onPaymentSuccess)
                .map(this::mapToRequestId);
    }

    void onPaymentError(Throwable throwable) {
        stateSubject.onNext(ViewState.ERROR);
    }

    void showLoading() {
        stateSubject.onNext(ViewState.LOADING);
    }

    void showProgress() {
        stateSubject.onNext(ViewState.LOADING);
    }

}
