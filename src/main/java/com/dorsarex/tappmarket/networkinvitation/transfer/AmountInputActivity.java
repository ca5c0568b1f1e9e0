/*
 * Lets the user enter a whole-unit amount in the currency of a given Money, typing only through an
 * on-screen keypad, and returns it as Money in minor units. Callers start it with startSend or
 * startRequest, which differ only in the mode extra that picks the toolbar title, and read the
 * result with getResultMoney. A text watcher on the field keeps only digits, caps the value,
 * reformats it and stores the number in amount. When done is pressed, finishWithAmount converts
 * that number back to minor units.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.StringUtils;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity;
import com.dorsarex.tappmarket.views.KeypadView;

import java.util.Currency;

public class AmountInputActivity extends BaseTopLevelActivity implements KeypadView.KeypadInputListener {

    private static final String EXTRA_MONEY = "initial_money";
    private static final String EXTRA_MODE = "mode";
    /**
     * REQUEST_SEND and REQUEST_AMOUNT travel as the mode extra, not as request codes; every launch
     * uses AMOUNT_INPUT_MONEY_ACTIVITY as its request code.
     */
    public static final int REQUEST_SEND = 598;
    private static final int REQUEST_AMOUNT = 167;
    private static final int AMOUNT_INPUT_MONEY_ACTIVITY = 233;
    public static final String RESULT_MONEY = "result_money";

    /**
     * A limit in whole units, compared against the typed number before it is converted to minor
     * units.
     */
    private static final long MAX_AMOUNT = 100_000_000_000L;

    private Money money;
    private Currency currency;
    private long amount;

    @BindView(R.id.amount_input)
    EditText amountInput;

    @BindView(R.id.keypad_view)
    KeypadView keypadView;

    @BindView(R.id.button_done)
    View doneButton;

    public static void startSend(Activity context, Money initialMoney) {
        launch(context, initialMoney, REQUEST_SEND);
    }

    public static void startRequest(Activity context, Money initialMoney) {
        launch(context, initialMoney, REQUEST_AMOUNT);
    }

    private static void launch(Activity context, Money initialMoney, int mode) {
        Intent intent = new Intent(context, AmountInputActivity.class);
        intent.putExtra(EXTRA_MONEY, initialMoney);
        intent.putExtra(EXTRA_MODE, mode);

        context.startActivityForResult(intent, AMOUNT_INPUT_MONEY_ACTIVITY);
    }

    /**
     * Recognizes only the request code that launch uses, whatever the mode; any other code yields
     * null.
     */
    public static Money getResultMoney(int requestCode, Intent data) {
        if (requestCode == AMOUNT_INPUT_MONEY_ACTIVITY) {
            return (Money) data.getSerializableExtra(RESULT_MONEY);
        }
        return null;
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
    protected int getLayoutResId() {
        return R.layout.activity_amount_input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the BindView fields, so it must run before any of them is used below.
        ButterKnife.bind(this);

        setDrawerEnabled(false);
        showBackArrow();
        getToolbar().setTitle(R.string.send_amount);
        resetToolbarTranslation();

        // The extra must be present: getCurrency on a null Money would throw, so the screen has to
        // be opened through startSend or startRequest.
        money = (Money) getIntent().getSerializableExtra(EXTRA_MONEY);
        currency = money.getCurrency();

        // Overrides the send title set above.
        setTitleFromMode();

        doneButton.setOnClickListener(this::onDoneClicked);

        // With enter hidden, the done button is how the amount is confirmed.
        keypadView.setKeypadButtonEnterVisible(false);
        keypadView.setListener(this);

        // Also seeds the field with the initial amount.
        setUpAmountInput();
    }

    static boolean onAmountTouch(View view, MotionEvent event) {
        return true;
    }

    private void setUpAmountInput() {
        // Touches on the field are consumed; input comes from the keypad view
        amountInput.setOnTouchListener(AmountInputTouchListener.getInstance());

        amountInput.addTextChangedListener(new TextWatcher() {
            // The last accepted formatted text, restored when input goes over the limit. It starts
            // as an unformatted zero, and amount is updated alongside it so the two stay matched.
            private String lastValidText = "0";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher detaches itself while it rewrites the text, since setText would
                // otherwise call back into it. It is reattached at the end, even after a parse
                // failure.
                amountInput.removeTextChangedListener(this);

                try {
                    String inputString = amountInput.getText().toString();

                    inputString = inputString.replaceAll("[^0-9]", ""); // remove anything that is not 0-9

                    // A field that is empty or holds no digits counts as zero.
                    if (StringUtils.isBlank(inputString)) {
                        inputString = "0";
                    }

                    long inputNumber = Long.parseLong(inputString); // try to parse the input string
                    String inputText = Money.formatMinorAmount(currency.getCurrencyCode(), Money.wholeToMinorUnits(currency.getCurrencyCode(), inputNumber));

                    // For example, appending a 0 to 10000000000 gives 100000000000, which equals
                    // the limit and is accepted. Appending another digit gives more than the
                    // limit, and the field reverts to lastValidText.
                    if (inputNumber <= MAX_AMOUNT) { // don't insert too much money
                        lastValidText = inputText;
                        amount = inputNumber;
                        amountInput.setText(inputText);
                    } else {
                        amountInput.setText(lastValidText);
                    }

                    // The cursor goes at the end when the symbol is on the left, else just before
                    // a right-hand symbol. For a 10-character text with a 2-character symbol, the
                    // cursor lands at 8.
                    if (Money.symbolPosition(currency.getCurrencyCode()) == Money.SymbolPosition.LEFT) {
                        amountInput.setSelection(amountInput.getText().length());
                    } else {
                        amountInput.setSelection(amountInput.getText().length() - Money.symbolLength(currency.getCurrencyCode()));
                    }

                } catch (NumberFormatException e) {
                    // Reached when the digits overflow a long, that is, more than 19 digits; the
                    // field then keeps its unformatted text.
                    Log.e(getClass().getSimpleName(), "onTextChanged: ", e);
                }

                amountInput.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // This runs after the watcher is attached so the seed passes through it, gets formatted
        // and sets amount. Seeded earlier, amount would stay 0 until the first key.
        amountInput.setText(String.valueOf(Money.minorToWholeUnits(currency.getCurrencyCode(), money.getAmount())));
    }

    private void setTitleFromMode() {
        // If the mode extra is missing, the mode defaults to send.
        int mode = getIntent().getIntExtra(EXTRA_MODE, REQUEST_SEND);

        if (mode == REQUEST_AMOUNT) {
            getToolbar().setTitle(R.string.request_amount);
        } else {
            getToolbar().setTitle(R.string.send_amount);
        }
    }

    /**
     * Returns the current amount, converted back to minor units, as the
     * result and closes the screen.
     */
    private void finishWithAmount() {

        Intent data = new Intent();
        data.putExtra(RESULT_MONEY, new Money(Money.wholeToMinorUnits(currency.getCurrencyCode(), amount), currency));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onKeyEvent(KeyEvent event) {
        // Keypad keys reach the field as key events, which edit its text and so run the watcher.
        amountInput.dispatchKeyEvent(event);
    }

    void onDoneClicked(View v) {
        finishWithAmount();
    }

    @Override
    public void onClearInput() {
        // This goes through the watcher like any other edit, so amount also resets to 0.
        amountInput.setText("0");
    }
}
