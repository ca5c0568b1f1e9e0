/*
 * Presenter state for unlocking with an existing PIN: a single entry is compared with the stored
 * hash. verifyPin accepts only the first entry into the holder and raises the failure counter at
 * the same moment, so every attempt counts toward isLockedOut(). onVerificationComplete submits
 * the PIN on a match. On a mismatch it discards the entry and either reports lockout or asks
 * again.
 */
package com.dorsarex.tappmarket.pinCode.state;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.pinCode.PinContract;
import com.dorsarex.tappmarket.pinCode.PinLockPrefs;
import com.dorsarex.tappmarket.pinCode.models.PinHolder;

public class VerifyPinState extends PinContract.PinPresenter {
    private final int expectedPinHash;

    public VerifyPinState(final PinLockPrefs prefs, final PinHolder pinHolder, int expectedPinHash) {
        super(pinHolder, prefs);
        this.expectedPinHash = expectedPinHash;
    }

    @Override
    public void attachView(final PinContract.PinView view) {
        super.attachView(view);
        view.onPinError(R.string.pin_request_main, 0);
    }

    @Override
    protected void verifyPin(final String pin) {
        // Once pin1 is filled, later entries are ignored until onVerificationComplete replaces the
        // holder.
        if (!holder.firstReady()) {
            holder.pin1 = pin;
            incrementFailedAttempts();
        }
    }

    @Override
    protected void onVerificationComplete() {
        if (view == null) return;
        if (!holder.firstReady()) {
            view.onPinError(R.string.pin_request_main, 0);
        } else if (holder.pin1.hashCode() != expectedPinHash) {
            // A fresh holder lets the next entry land in pin1 again.
            holder = new PinHolder();
            if (isLockedOut()) {
                view.onMaxAttemptsReached();
            } else {
                view.onPinError(R.string.pin_request_main, 2);
            }
        } else {
            view.onPinSubmitted(holder.pin1);
        }
    }
}
