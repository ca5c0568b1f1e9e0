package com.dorsarex.tappmarket.ui.deposit;

import android.content.DialogInterface;

/**
 * A single stateless listener shared by every dialog. It keeps no fragment reference and forwards
 * to a static method.
 */
final class RedeemDialogFirstButtonListener implements DialogInterface.OnClickListener {
  private static final RedeemDialogFirstButtonListener instance = new RedeemDialogFirstButtonListener();

  private RedeemDialogFirstButtonListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The OK button of the redeem result dialogs only closes the dialog.
  }
}
