/*
 * Drives the balance deposit screen: it loads deposit options, transfer history and support
 * instructions, tracks the amount, its text and the chosen bank account or deposit kind, and
 * submits balance deposits, bank transfers and cancellations. Each request is observed on the
 * Android main thread and its subscription is added to one CompositeSubscription, with small
 * single-purpose callback classes routing results back to the methods here. attachView must run
 * before start or any request, because it creates that composite; detach clears the view and
 * unsubscribes it. Most view updates are skipped while no view is attached.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.models.deposit.BankAccount;
import com.dorsarex.tappmarket.models.deposit.Deposit;
import com.dorsarex.tappmarket.models.deposit.DepositCancellation;
import com.dorsarex.tappmarket.models.deposit.NewDeposit;
import com.dorsarex.tappmarket.models.support.SupportInstruction;
import com.dorsarex.tappmarket.models.transferHistory.BankDepositTransferHistoryEntry;
import com.dorsarex.tappmarket.models.transferHistory.TransferHistoryEntry;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.util.CountryUtils;
import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange.DatePair;
import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange.DepositOptions;
import com.dorsarex.tappmarket.util.LocaleUtils;
import com.dorsarex.tappmarket.util.StringUtils;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class BalanceDepositPresenter {

    private final TappMarketService service;
    private final UserRepository userSession;

    /**
     * Null until the first attachView, which replaces it each time; every request except the
     * amount input binding is added here, so detach cancels them.
     */
    private CompositeSubscription subscriptions;
    /**
     * Whole-unit amount from the input stream; 0 after blank, unparsable or failed input. It is
     * converted to minor units together with amountText whenever a deposit or transfer is built.
     */
    private long amount;
    private BalanceDepositView view;
    /**
     * selectBankAccount and selectDepositKind each clear the other, so after either call at most
     * one of bankAccount and depositKindId is set.
     */
    private BankAccount bankAccount;
    private String depositKindId;
    /**
     * Set by setCurrency; passed with amount to Money.wholeToMinorUnits and also stored as the
     * second argument of NewDeposit.
     */
    private String amountText;

    public BalanceDepositPresenter(TappMarketService service, UserRepository userSession) {
        this.service = service;
        this.userSession = userSession;
    }

    // Pairs the deposit hours text with the fallback disclaimer for the user's country.
    static DatePair createDepositMessage(String depositHours, User user) {
        // A null user gets the bank transfer deposit times resource, as does any country other
        // than the Philippines.
        int disclaimer = user != null && CountryUtils.isPhilippines(user.country) ? R.string.dragonpay_deposit_disclaimer
                : R.string.layout_bank_transfer_deposit_times;
        // Hours text goes first and the resource id second; showDepositMessage shows the text when
        // it is non-null and otherwise the resource.
        return new DatePair<>(depositHours, disclaimer);
    }

    static String getDepositHours(SupportInstruction instruction) {
        // A null instruction gives null hours, and a pair with null hours makes showDepositMessage
        // fall back to the resource id.
        return instruction == null ? null : instruction.getDepositHoursDescription();
    }

    private void loadDepositOptions() {
        // Zip waits for one item from each of the three sources, so options reach the view only
        // after deposit kinds, balance currency and bank accounts have all arrived; an error in
        // any of them goes to the error callback instead.
        subscriptions.add(Observable.zip(
                service.loadDepositKinds(),
                userSession.getBalanceCurrency(),
                service.loadBankAccounts(),
                DepositOptionsCombiner.getInstance()
        )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(DepositOptionsProgressAction.create(this))
                .subscribe(DepositOptionsConsumer.create(this), ErrorCallback.create(this)));
    }

    private void loadTransferHistory() {
        // This subscription joins the composite, so detach cancels a pending history load.
        subscriptions.add(service.loadTransferHistory()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(PresenterRunAction.create(this))
                .subscribe(
                        PresenterSetHistoryAction.create(this),
                        PresenterErrorAction.create(this)
                ));
    }

    /**
     * Requires attachView first, since each loader adds to the subscription set; the three
     * requests run independently and may finish in any order.
     */
    public void start() {
        loadDepositOptions();
        loadTransferHistory();
        loadSupportInstructions();
    }

    private void loadSupportInstructions() {
        // Observable.just receives getCurrentUser's result when this method runs, so
        // withLatestFrom pairs the instructions with the user as it was at start, not when the
        // instructions arrive.
        subscriptions.add(
                service.getSupportInstructions(LocaleUtils.getLocaleCode())
                        .map(SupportInstructionMapper.getInstance())
                        .withLatestFrom(Observable.just(userSession.getCurrentUser()), BankAccountsCombiner.getInstance())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                DepositMessageConsumer.create(this),
                                SupportInstructionsErrorConsumer.create(this)
                        )
        );
    }

    /**
     * Blank gives 0, and so does text that does not parse, such as "1.5" or more digits than a
     * long holds.
     */
    long parseAmount(String amount) {
        // Long.parseLong accepts a leading sign, so "-5" gives -5 and "+5" gives 5.
        try {
            return StringUtils.isBlank(amount) ? 0L : Long.parseLong(amount);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    void onBalanceDeposited(DatePair balanceWithDateRange) {
        if (view != null) {
            view.hideContent();
            view.showDepositResult(balanceWithDateRange);
        }
    }

    void onDepositOptionsLoaded(DepositOptions depositOptions) {
        if (view != null) {
            view.hideContent();
            view.showDepositKinds(depositOptions);
        }
    }

    /**
     * Clears the deposit kind, so a later submitBalanceDeposit passes a null kind id unless
     * selectDepositKind runs again.
     */
    void selectBankAccount(BankAccount account) {
        this.bankAccount = account;
        this.depositKindId = null;
    }

    void onBankTransferStarted(BankDepositTransferHistoryEntry entry) {
        if (view != null) {
            view.hideContent();
            view.showTransferEntry(entry);
        }
    }

    /**
     * Cancels the requests of a still-active composite before creating a fresh one, so a second
     * attachView drops whatever the first started.
     */
    void attachView(BalanceDepositView view) {
        this.view = view;
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        subscriptions = new CompositeSubscription();
    }

    void setAmount(Long amount) {
        this.amount = amount;
    }

    /**
     * parseAmount catches NumberFormatException, so bad text yields 0 rather than an error; only
     * an error from the input Observable itself reaches the reset callback and ends the binding.
     */
    void bindAmountInput(Observable<String> amount) {
        // This subscription is not added to the subscription set, so detach does not cancel it.
        amount.map(AmountParser.create(this))
                .subscribe(
                        AmountConsumer.create(this),
                        AmountResetConsumer.create(this));
    }

    void onCancelDepositError(Throwable throwable) {
        if (view != null) {
            view.showKindsError(throwable);
        }
    }

    /**
     * The Void payload is ignored; success only hides content.
     */
    void onCancelDepositSuccess(Void aVoid) {
        if (view != null) {
            view.hideContent();
        }
    }

    void onTransferHistoryLoaded(List<TransferHistoryEntry> entries) {
        if (view != null) {
            view.showTransferHistory(entries);
        }
    }

    /**
     * Requires attachView to have run at least once, because subscriptions starts as null.
     */
    void detach() {
        this.view = null;
        this.subscriptions.unsubscribe();
    }

    void showDepositMessage(DatePair depositMessage) {
        if (view != null) {
            // A non-null first element is shown as text; otherwise the second is cast to Integer
            // as a string resource id. For example ("9-5", id) shows "9-5" and (null, id) shows
            // id.
            if (depositMessage.getFirst() != null) {
                view.showMessage((String) depositMessage.getFirst());
            } else {
                view.showErrorCode(((Integer) depositMessage.getSecond()).intValue());
            }
        }
    }

    /**
     * Clears the bank account, so hasBankAccount returns false until another account is selected.
     */
    void selectDepositKind(String id) {
        this.depositKindId = id;
        bankAccount = null;
    }

    /**
     * The throwable is ignored; the amount simply becomes 0.
     */
    void resetAmount(Throwable throwable) {
        this.amount = 0;
    }

    public void submitBalanceDeposit() {
        // Uses the current amount and amountText at call time, so an amount of 0 from blank input
        // is still submitted.
        final NewDeposit newDeposit = new NewDeposit(Money.wholeToMinorUnits(amountText, amount), amountText);
        Observable<DatePair> observable;
        // Zip subscribes to both requests together and emits one pair once each has emitted;
        // nothing orders the balance load after the deposit start.
        observable = service.loadBalance().zipWith(
                service.startBalanceDeposit(depositKindId, newDeposit),
                BalanceDepositCombiner.getInstance()
        );
        // doOnSubscribe shows progress as soon as the zipped request is subscribed, before either
        // part responds.
        subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(DepositProgressAction.create(this))
                        .subscribe(DepositResultConsumer.create(this),
                                DepositErrorConsumer.create(this)
                        )
        );
    }

    void setCurrency(String amountText) {
        this.amountText = amountText;
    }

    void onBankTransferError(Throwable throwable) {
        if (view != null) {
            view.showDepositError(throwable);
        }
    }

    void startBankTransfer() {
        // Requires a selected bank account: bankAccount is dereferenced directly, and
        // selectDepositKind sets it to null.
        Deposit deposit = new Deposit(bankAccount.getBankCode(), Money.wholeToMinorUnits(amountText, amount));
        subscriptions.add(service.startBankTransfer(deposit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        BankTransferConsumer.create(this),
                        BankTransferErrorConsumer.create(this))
        );
    }

    void cancelDeposit(String id) {
        // Success only hides content and failure shows a kinds error on the view.
        DepositCancellation cancellation = new DepositCancellation(id);
        subscriptions.add(service.cancelDeposit(cancellation)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(CancelProgressAction.create(this))
                .subscribe(
                        CancelSuccessConsumer.create(this),
                        CancelErrorConsumer.create(this))
        );
    }

    void onBalanceDepositError(Throwable throwable) {
        if (view != null) {
            view.showThrowable(throwable);
        }
    }

    void onSupportInstructionsError(Throwable throwable) {
        final int disclaimer;
        // The user is read at error time, and the same country rule as createDepositMessage picks
        // the resource.
        User user = userSession.getCurrentUser();
        if (user != null && CountryUtils.isPhilippines(user.country)) {
            disclaimer = R.string.dragonpay_deposit_disclaimer;
        } else {
            disclaimer = R.string.layout_bank_transfer_deposit_times;
        }
        view.showErrorCode(disclaimer);
    }

    boolean hasBankAccount() {
        // True only after selectBankAccount with a non-null account and no later
        // selectDepositKind.
        return bankAccount != null;
    }

    void showCancelProgress() {
        if (view != null) {
            view.showContent();
        }
    }

    void onProgressError(Throwable throwable) {
        if (view != null) {
            view.showHistoryError(throwable);
        }
    }

    void showDepositProgress() {
        if (view != null) {
            view.showContent();
        }
    }

    void onDepositFailed(Throwable throwable) {
        if (view != null) {
            view.hideLoading();
            view.showKindsError(throwable);
        }
    }

    void resetView() {
        if (view != null) {
            view.showLoading();
        }
    }

    void showDepositOptionsProgress() {
        if (view != null) {
            view.showContent();
        }
    }
}
