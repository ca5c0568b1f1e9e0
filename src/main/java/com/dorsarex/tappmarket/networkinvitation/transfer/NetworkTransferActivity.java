/*
 * Runs one transfer with a network member in one of three modes read from the intent: send,
 * request, or pay a chat request. onCreate reads ids, amount and message, then asks the presenter
 * to load the member. showMember fills both user views and enables Confirm. onConfirmClicked
 * starts the call that fits the mode, and the presenter reports progress, success or error back.
 * The amount and message survive recreation through saved state, and the member is replayed by the
 * presenter.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.networkinvitation.NetworkMemberActivity;
import com.dorsarex.tappmarket.networkinvitation.models.Member;
import com.dorsarex.tappmarket.ui.BaseChildActivity;
import com.dorsarex.tappmarket.util.KeyboardUtils;
import com.dorsarex.tappmarket.util.MarketUrls;
import com.dorsarex.tappmarket.util.SnackbarHelper;
import com.dorsarex.tappmarket.util.StringUtils;
import com.dorsarex.tappmarket.util.functions.tuples.UserBalanceMemberTuple;
import com.dorsarex.tappmarket.views.NetworkTransferUserView;
import com.dorsarex.tappmarket.views.TappTextView;

import java.io.IOException;
import java.util.Currency;

/**
 * Sends money to, or requests money from, one network member. The amount comes from
 * AmountInputActivity and the optional message from TransferMessageInputActivity; the presenter
 * loads the member and runs the transfer, and replays its last state when the view attaches again.
 */
public class NetworkTransferActivity extends BaseChildActivity implements TransferView {

    private static final String TAG = NetworkTransferActivity.class.getSimpleName();

    /**
     * STATE_AMOUNT is also the intent extra for a chat request's amount. onCreate therefore reads
     * the intent amount and the saved amount under the same key.
     */
    private static final String EXTRA_NETWORK_ID = "NETWORK_ID";
    private static final String EXTRA_MEMBER_ID = "MEMBER_ID";
    private static final String EXTRA_MODE = "MODE";
    private static final String EXTRA_CHAT_ID = "CHAT_ID";
    private static final String EXTRA_REQUEST_ID = "REQUEST_ID";
    private static final String STATE_AMOUNT = "AMOUNT";
    private static final String STATE_MESSAGE = "MESSAGE";

    /**
     * An absent mode counts as send. Any value other than 2 or 3 also takes the send branch in
     * onConfirmClicked.
     */
    private static final int MODE_SEND = 1;
    private static final int MODE_REQUEST = 2;
    private static final int MODE_ACCEPT = 3;

    /**
     * Set by injectComponent through NetworkTransferComponent. onCreate already calls loadMember,
     * so it has to be set by then.
     */
    NetworkTransferPresenter presenter;

    ViewAnimator mainViewAnimator;
    View mainContentLayout;
    ProgressBar mainProgressbar;
    View initErrorLayout;
    TextView initErrorTextView;
    Button tryAgainButton;
    TappTextView transferAmount;
    TextView transferMessage;
    View transferMessageButton;
    ViewAnimator transferMessageViewAnimator;
    NetworkTransferUserView transferPersonOne;
    NetworkTransferUserView transferPersonTwo;
    Button buttonConfirm;
    View progressBar;
    View transferSetupContent;
    View transferSucceededContainer;
    View transferSucceededContent;
    TextView youSentAmountView;
    View transferDirectionIcon;
    TextView moneyTransferReceiver;
    View transferUnchangeableContainer;
    TextView transferUnchangeableAmount;
    NestedScrollView nestedScrollView;

    /**
     * Both default to 0 when the extras are missing. memberId is only used for loading, while
     * networkId is only used to open the member screen.
     */
    private long networkId;
    private long memberId;
    /**
     * Null until showMember runs. Confirm, the receiver click and the success text all check for
     * this.
     */
    private Member member;
    /**
     * amount is null until the intent or showMember sets it. A null message means none was
     * entered.
     */
    private Money amount;
    private String message;

    public static void startSendMoney(Context context, long networkId, long memberId) {
        start(context, networkId, memberId, MODE_SEND);
    }

    public static void startRequestMoney(Context context, long networkId, long memberId) {
        start(context, networkId, memberId, MODE_REQUEST);
    }

    /** Pays the member's money request of a chat; the amount is the one requested. */
    public static void startAcceptRequest(Context context, long networkId, long memberId, String chatId,
            String requestId, Money amount) {
        // Only this path puts an amount into the intent. Send and request modes start without one
        // and get a zero amount in showMember.
        context.startActivity(intent(context, networkId, memberId, MODE_ACCEPT)
                .putExtra(EXTRA_CHAT_ID, chatId).putExtra(EXTRA_REQUEST_ID, requestId).putExtra(STATE_AMOUNT, amount));
    }

    private static void start(Context context, long networkId, long memberId, int mode) {
        context.startActivity(intent(context, networkId, memberId, mode));
    }

    private static Intent intent(Context context, long networkId, long memberId, int mode) {
        Intent intent = new Intent(context, NetworkTransferActivity.class);
        intent.putExtra(EXTRA_NETWORK_ID, networkId);
        intent.putExtra(EXTRA_MEMBER_ID, memberId);
        intent.putExtra(EXTRA_MODE, mode);
        return intent;
    }

    static void logError(Throwable throwable) {
        Log.e(TAG, "Network transfer failed", throwable);
    }

    private boolean isRequestMode() {
        // Accept mode is not request mode. It therefore gets the send title, an unrotated arrow
        // and a visible user balance.
        return getIntent().getIntExtra(EXTRA_MODE, MODE_SEND) == MODE_REQUEST;
    }

    private boolean isAcceptMode() {
        return getIntent().getIntExtra(EXTRA_MODE, MODE_SEND) == MODE_ACCEPT;
    }

    @Override
    protected boolean isSearchEnabled() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_network_transfer;
    }

    @Override
    protected void injectComponent() {
        super.injectComponent();
        NetworkTransferComponent.builder().setApplicationComponent(getAppComponent()).build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Unlike the member, these come only from the intent, so they are the same after
        // recreation.
        networkId = getIntent().getLongExtra(EXTRA_NETWORK_ID, 0);
        memberId = getIntent().getLongExtra(EXTRA_MEMBER_ID, 0);
        amount = (Money) getIntent().getSerializableExtra(STATE_AMOUNT);
        // A saved amount replaces the intent amount, even when the saved value is null.
        if (savedInstanceState != null) {
            amount = (Money) savedInstanceState.getSerializable(STATE_AMOUNT);
            message = savedInstanceState.getString(STATE_MESSAGE);
        }

        getToolbar().setTitle(isRequestMode() ? R.string.request_amount : R.string.send_amount);

        // The listeners are attached once here. Each forwards to one of the package-private click
        // methods below.
        tryAgainButton.setOnClickListener(NetworkTransferClickListenerK.create(this));
        transferAmount.setOnClickListener(NetworkTransferClickListenerJ.create(this));
        transferMessageButton.setOnClickListener(NetworkTransferClickListenerI.create(this));
        buttonConfirm.setOnClickListener(NetworkTransferClickListenerH.create(this));
        transferSucceededContainer.setOnClickListener(NetworkTransferClickListenerG.create(this));
        transferPersonTwo.setOnClickListener(NetworkTransferClickListenerF.create(this));
        nestedScrollView.setOnClickListener(NetworkTransferClickListenerE.create(this));

        // In request mode the arrow points from the member to the user.
        transferDirectionIcon.setRotation(isRequestMode() ? 180 : 0);
        transferSucceededContainer.setVisibility(View.GONE);
        // A request is paid as asked: its amount is shown, and neither it nor a message can change.
        transferUnchangeableContainer.setVisibility(isAcceptMode() ? View.VISIBLE : View.GONE);
        transferAmount.setVisibility(isAcceptMode() ? View.GONE : View.VISIBLE);
        transferMessageButton.setVisibility(isAcceptMode() ? View.GONE : View.VISIBLE);
        // Restores the saved message on recreation. When the message is null, the first child, the
        // empty state, is shown.
        showMessage();

        // A restored presenter already holds the member; attachView replays it.
        if (savedInstanceState == null) {
            presenter.loadMember(memberId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter only reaches this view between onResume and onPause. Results arriving in
        // between are replayed at the next attach.
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.detachView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            // Only a final finish clears the subscriptions, so a configuration change leaves
            // running requests alone.
            presenter.clearSubscriptions();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The member isn't saved here, because the presenter replays it on attach.
        outState.putSerializable(STATE_AMOUNT, amount);
        outState.putString(STATE_MESSAGE, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Both results are asked for with the same request code. Whichever one returns non-null is
        // applied.
        Money resultMoney = AmountInputActivity.getResultMoney(requestCode, data);
        if (resultMoney != null) {
            amount = resultMoney;
            showAmount();
        }
        String resultMessage = TransferMessageInputActivity.getResultMessage(requestCode, data);
        if (resultMessage != null) {
            onMessageChanged(resultMessage);
        }
    }

    void onMessageChanged(String message) {
        // Blank input counts as no message. For example, "   " becomes null and the empty state
        // comes back.
        this.message = StringUtils.isBlank(message) ? null : message;
        showMessage();
    }

    private void showMessage() {
        if (message == null) {
            transferMessageViewAnimator.setDisplayedChild(0);
        } else {
            transferMessage.setText(message);
            transferMessageViewAnimator.setDisplayedChild(1);
        }
    }

    private void showAmount() {
        // A null amount clears both amount texts instead of crashing.
        String formatted = amount == null ? null : amount.formatDisplay();
        transferAmount.setText(formatted);
        transferUnchangeableAmount.setText(formatted);
        // Confirm is enabled only when a member is loaded and the amount is positive. For example,
        // the zero amount created in showMember keeps it disabled.
        buttonConfirm.setEnabled(member != null && amount != null && amount.getAmount() > 0);
    }

    void onTryAgainClicked(View view) {
        presenter.loadMember(memberId);
    }

    void onAmountClicked(View view) {
        // Before showMember there is no amount or currency to edit, so the click is ignored.
        if (amount == null) {
            return;
        }
        if (isRequestMode()) {
            AmountInputActivity.startRequest(this, amount);
        } else {
            AmountInputActivity.startSend(this, amount);
        }
    }

    void onMessageClicked(View view) {
        TransferMessageInputActivity.start(this, message);
    }

    void onConfirmClicked(View view) {
        // Repeats the enable rule from showAmount, so a click never runs with a missing member or
        // a non-positive amount.
        if (member == null || amount == null || amount.getAmount() <= 0) {
            return;
        }
        if (isAcceptMode()) {
            // Paying a chat request passes only the chat and request ids. The amount and message
            // shown here aren't sent.
            presenter.acceptChatTransfer(getIntent().getStringExtra(EXTRA_CHAT_ID), getIntent().getStringExtra(EXTRA_REQUEST_ID));
        } else if (isRequestMode()) {
            presenter.requestMoney(member.memberId, amount, message);
        } else {
            presenter.sendMoney(member.memberId, amount, message);
        }
    }

    void onSuccessClicked(View view) {
        finish();
    }

    void onReceiverClicked(View view) {
        if (member != null) {
            NetworkMemberActivity.startWithIds(this, networkId, member.memberId);
        }
    }

    void onContentClicked(View view) {
        KeyboardUtils.hideKeyboard(this);
    }

    private void showProgressOnButton(boolean inProgress) {
        // INVISIBLE keeps the button's space in the layout, so the progress bar replaces it
        // without the screen shifting.
        buttonConfirm.setVisibility(inProgress ? View.INVISIBLE : View.VISIBLE);
        progressBar.setVisibility(inProgress ? View.VISIBLE : View.GONE);
    }

    private void showTransferSucceeded() {
        showProgressOnButton(false);
        // Done: Confirm goes, so the same transfer can't be sent again.
        buttonConfirm.setVisibility(View.GONE);
        transferSetupContent.setVisibility(View.GONE);
        transferSucceededContainer.setVisibility(View.VISIBLE);
        transferSucceededContent.setVisibility(View.VISIBLE);
        // Shows the amount that was confirmed, because amount can't change after Confirm is
        // hidden.
        youSentAmountView.setText(amount == null ? null : amount.formatDisplay());
        if (member != null) {
            moneyTransferReceiver.setText(member.name);
        }
    }

    private String errorMessage(Throwable error) {
        if (error instanceof ApiException) {
            return ErrorMessageResolver.getMessage(getResources(), (ApiException) error);
        } else if (error instanceof IOException) {
            return ErrorMessageResolver.getMessage(getResources(), ApiException.fromIOException((IOException) error));
        }
        // Any other error falls back to the generic text. For example, a null error is shown as
        // "null".
        return getString(R.string.generic_error_wtf, String.valueOf(error));
    }

    /**
     * Called when the member load starts: the whole screen shows its progress bar.
     */
    @Override
    public void showMemberLoading() {
        mainViewAnimator.setDisplayedChild(mainViewAnimator.indexOfChild(mainProgressbar));
    }

    /**
     * Called when a send starts: the keyboard goes away and the button shows progress.
     */
    @Override
    public void showSendProgress() {
        KeyboardUtils.hideKeyboard(this);
        showProgressOnButton(true);
    }

    /**
     * Called when money was sent; false when the result is replayed onto a new view.
     */
    @Override
    public void showMoneySent(boolean live) {
        // live is ignored, so a replayed success looks the same as a fresh one.
        showTransferSucceeded();
    }

    /**
     * Called with the loaded user, balance and member; the Boolean tells whether the member is the
     * network's parent.
     */
    @Override
    public void showMember(UserBalanceMemberTuple<User, Balance, Member, Boolean> result) {
        User user = result.first();
        Balance balance = result.second();
        member = result.third();
        if (amount == null) {
            // Fills in a zero amount in the user's balance currency, unless the intent or saved
            // state already supplied one. Currency.getInstance throws IllegalArgumentException for
            // an unknown code.
            amount = new Money(0, Currency.getInstance(balance.currency));
        }

        transferPersonOne.setUserName(user.name);
        transferPersonOne.setUserPicture(MarketUrls.getProfilePictureUrl(user.userId, user.profilePictureId));
        transferPersonOne.setUserBalance(balance.formattedBalance());
        // The user's balance is shown when sending or paying, and hidden when requesting.
        transferPersonOne.setBalanceVisible(!isRequestMode());

        transferPersonTwo.setUserName(member.name);
        transferPersonTwo.setUserPicture(MarketUrls.getProfilePictureUrl(member.memberId, member.profilePictureId));
        // The member's balance is set, but the next line always hides it.
        transferPersonTwo.setUserBalance(member.getBalance().formattedBalance());
        transferPersonTwo.setBalanceVisible(false);

        showAmount();
        // Content appears only after showAmount has set the Confirm state.
        mainViewAnimator.setDisplayedChild(mainViewAnimator.indexOfChild(mainContentLayout));
    }

    /**
     * Called when the money request was sent as a chat message.
     */
    @Override
    public void showRequestSent(boolean live) {
        showTransferSucceeded();
    }

    /**
     * Called when sending failed.
     */
    @Override
    public void showSendError(Throwable e) {
        showProgressOnButton(false);
        // Hides the progress and shows the button again, so the user can retry with the same
        // amount and message.
        SnackbarHelper.showSnackbar(this, errorMessage(e), null, 0, null);
    }

    /**
     * Called when the money request failed.
     */
    @Override
    public void showRequestError(Throwable e) {
        showProgressOnButton(false);
        SnackbarHelper.showSnackbar(this, errorMessage(e), null, 0, null);
    }

    /**
     * Called when the member could not be loaded: the error layout offers to try again.
     */
    @Override
    public void showLoadError(Throwable e) {
        initErrorTextView.setText(errorMessage(e));
        // Try again reloads with the same memberId from the intent.
        mainViewAnimator.setDisplayedChild(mainViewAnimator.indexOfChild(initErrorLayout));
    }

    /**
     * Called when a money request starts: the keyboard goes away and the button shows progress.
     */
    @Override
    public void showRequestProgress() {
        KeyboardUtils.hideKeyboard(this);
        showProgressOnButton(true);
    }
}
