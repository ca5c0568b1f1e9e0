/*
 * Pairs an abstract PIN presenter with the view callbacks it drives. The presenter keeps the
 * in-progress PinHolder, which survives recreation through saveState. It also reads and updates
 * the failed-attempt count in PinLockPrefs, with five failures as the lockout limit.
 */
package com.dorsarex.tappmarket.pinCode;

import android.os.Bundle;

import com.dorsarex.tappmarket.pinCode.models.PinHolder;

public interface PinContract {

  abstract class PinPresenter {

    private PinLockPrefs controller;
    protected PinView view;
    protected PinHolder holder;

    public PinPresenter(PinHolder holder, PinLockPrefs controller) {
      this.controller = controller;
      // A null holder means a fresh start; restored state passes in the saved one.
      if (holder == null) {
        this.holder = new PinHolder();
      } else {
        this.holder = holder;
      }
    }

    protected abstract void verifyPin(String pin);

    protected abstract void onVerificationComplete();

    protected boolean isLockedOut() {
      int attempts = controller.getFailedAttempts();
      return attempts >= 5;
    }

    /**
     * Five minus the failures; for example, 2 failures leave 3. Nothing here keeps the result from
     * going below zero.
     */
    int getRemainingAttempts() {
      return 5 - controller.getFailedAttempts();
    }

    /**
     * Adds one failure.
     */
    protected void incrementFailedAttempts() {
      controller.incrementFailedAttempts();
    }

    public void saveState(Bundle bundle) {
      bundle.putSerializable("PIN_HOLDER", holder);
    }

    public void attachView(PinView view) {
      this.view = view;
    }

    /**
     * Always calls verifyPin first and onVerificationComplete second.
     */
    void submitPin(String input) {
      verifyPin(input);
      onVerificationComplete();
    }

    /**
     * view stays null from here until the next attachView.
     */
    void detachView() {
      this.view = null;
    }
  }

  interface PinView {
    void onMaxAttemptsReached();

    void onTitleChanged(int titleRes);

    void onPinSubmitted(String input);

    void onPinError(int titleRes, int pinError);

    void onPinFailed(int titleRes, int pinError);
  }
}
