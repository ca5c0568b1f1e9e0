/*
 * Presenter state for creating a PIN: the user enters a PIN and then repeats it. verifyPin fills
 * pin1 and then pin2. onVerificationComplete checks the length after the first entry and equality
 * after the second. Any failure discards both entries with a fresh PinHolder, so entry restarts
 * from the first prompt. A match hands pin1 to the view.
 */
package com.dorsarex.tappmarket.pinCode.state;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.pinCode.PinContract;
import com.dorsarex.tappmarket.pinCode.PinLockPrefs;
import com.dorsarex.tappmarket.pinCode.models.PinHolder;

public class CreatePinState extends PinContract.PinPresenter {
    public CreatePinState(final PinLockPrefs prefs, final PinHolder pinHolder) {
        super(pinHolder, prefs);
    }

    @Override
    public void attachView(final PinContract.PinView view) {
        super.attachView(view);
        this.view.onPinError(R.string.pin_request_main, 0);
    }

    @Override
    protected void verifyPin(final String pin) {
        if (!holder.firstReady()) {
            holder.pin1 = pin;
        } else if (!holder.secondReady()){
            holder.pin2 = pin;
        }
    }

    @Override
    protected void onVerificationComplete() {
        if (view == null) return;
        if (!holder.firstReady()) {
            view.onPinError(R.string.pin_request_main, 1);
        } else if (holder.pin1.length() < 4) {
            holder = new PinHolder();
            view.onPinError(R.string.pin_request_main, 3);
        } else if (!holder.secondReady()) {
            view.onPinFailed(R.string.pin_request_re, 0);
        } else if (holder.pin1.hashCode() != holder.pin2.hashCode()) {
            holder = new PinHolder();
            view.onPinError(R.string.pin_request_main, 1);
        } else {
            view.onPinSubmitted(holder.pin1);
        }
    }
}
