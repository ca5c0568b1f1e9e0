/*
 * Turns a dialog button press into a call to NotEnoughBalanceDialog.onDepositClick. It passes
 * along both the dialog interface and the index of the pressed button, so the dialog decides what
 * that press means.
 */
package com.dorsarex.tappmarket.shoppingBasket.ui;

import android.content.DialogInterface;

final class NotEnoughBalanceDialogClickListener implements DialogInterface.OnClickListener {
  private final NotEnoughBalanceDialog dialog;

  private NotEnoughBalanceDialogClickListener(NotEnoughBalanceDialog dialog) {
    this.dialog = dialog;
  }

  public static DialogInterface.OnClickListener create(NotEnoughBalanceDialog dialog) {
    return new NotEnoughBalanceDialogClickListener(dialog);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    dialog.onDepositClick(dialogInterface, which);
  }
}
