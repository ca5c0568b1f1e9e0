/*
 * Presenter state for changing a PIN through three entries: the current PIN, a new PIN, and the
 * new PIN again. verifyPin stores each entry in the next empty slot of the PinHolder, and
 * onVerificationComplete checks the holder in the same order and tells the view what to ask for
 * next. A wrong current PIN replaces the whole holder and may report lockout. A short or
 * mismatched new PIN clears only the two new entries and keeps the verified current one.
 */
package com.dorsarex.tappmarket.pinCode.state;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.pinCode.PinContract;
import com.dorsarex.tappmarket.pinCode.PinLockPrefs;
import com.dorsarex.tappmarket.pinCode.models.PinHolder;

public class ChangePinState extends PinContract.PinPresenter {
    private final int expectedPinHash;

    public ChangePinState(final PinLockPrefs prefs, final PinHolder pinHolder, final int expectedPinHash) {
        super(pinHolder, prefs);
        this.expectedPinHash = expectedPinHash;
    }

    @Override
    public void attachView(final PinContract.PinView view) {
        super.attachView(view);
        view.onPinError(R.string.pin_request_current, 0);
    }

    @Override
    protected void verifyPin(final String pin) {
        if (!holder.firstReady()) {
            // The counter is raised when the current PIN is entered, before it is compared, so
            // every current-PIN entry counts toward isLockedOut() whether it matches or not.
            incrementFailedAttempts();
            holder.pin1 = pin;
        } else if (!holder.secondReady()){
            holder.pin2 = pin;
        } else if (!holder.thirdReady()) {
            holder.pin3 = pin;
        }
    }

    @Override
    protected void onVerificationComplete() {
        if (view == null) return;
        if (!holder.firstReady()) {
            view.onPinError(R.string.pin_request_current, 0);
        } else if (holder.pin1.hashCode() != expectedPinHash) {
            holder = new PinHolder();
            if (isLockedOut()) {
                view.onMaxAttemptsReached();
            } else {
                view.onPinError(R.string.pin_request_current, 2);
            }
        } else if (!holder.secondReady()) {
            view.onPinFailed(R.string.pin_request_new, 0);
        } else if (holder.pin2.length() < 4) {
            holder.pin2 = holder.pin3 = null;
            view.onPinFailed(R.string.pin_request_new, 3);
        } else if (!holder.thirdReady()) {
            view.onTitleChanged(R.string.pin_request_new_re);
        } else if (holder.pin2.hashCode() != holder.pin3.hashCode()) {
            holder.pin2 = holder.pin3 = null;
            view.onPinFailed(R.string.pin_request_new, 4);
        } else {
            view.onPinSubmitted(holder.pin2);
        }
    }
}
