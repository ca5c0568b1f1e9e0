package com.dorsarex.tappmarket.ui.deposit;

import android.content.DialogInterface;

/**
 * A single stateless listener shared by every dialog. It holds no state of its own and forwards to
 * a different static method than the first-button listener.
 */
final class RedeemDialogSecondButtonListener implements DialogInterface.OnClickListener {
  private static final RedeemDialogSecondButtonListener instance = new RedeemDialogSecondButtonListener();

  private RedeemDialogSecondButtonListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The OK button of the redeem result dialogs only closes the dialog.
  }
}
