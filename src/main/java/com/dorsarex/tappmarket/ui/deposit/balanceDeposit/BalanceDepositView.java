package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import com.dorsarex.tappmarket.models.deposit.BankAccount;
import com.dorsarex.tappmarket.models.deposit.DepositKinds;
import com.dorsarex.tappmarket.models.deposit.NewDepositResponse;
import com.dorsarex.tappmarket.models.transferHistory.BankDepositTransferHistoryEntry;
import com.dorsarex.tappmarket.models.transferHistory.TransferHistoryEntry;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.util.DateRangeUtils;

import java.util.List;

/**
 * Contract the presenter drives; showLoading/showContent and hideLoading/hideContent toggle the
 * same progress and content pair, so callers should keep them paired to avoid both or neither
 * being visible. Separate error methods exist for deposit, history, kinds and generic failures.
 */
public interface BalanceDepositView {

	/**
	 * {@link BalanceDepositFragment} should present transfer summary to user on this call.
	 */
	void showDepositResult(DateRangeUtils.DateRange.DatePair<Balance, NewDepositResponse> depositResult);

	/**
	 * Show deposit kinds in UI.
	 */
	void showDepositKinds(DateRangeUtils.DateRange.DepositOptions<DepositKinds, String, List<BankAccount>> kindsOfDeposit);

	/**
	 * Show history entry in UI.
	 */
	void showTransferEntry(BankDepositTransferHistoryEntry transferResponse);

	/**
	 * Show generic error message to the user.
	 */
	void showMessage(String errorMessage);

	/**
	 * Show throwable error.
	 */
	void showThrowable(Throwable throwable);

	/**
	 * Show transfer history list.
	 */
	void showTransferHistory(List<TransferHistoryEntry> transferHistory);

	/**
	 * Hide progress, show content view.
	 */
	void showContent();

	/**
	 * Hide content view, show progress.
	 */
	void showLoading();

	/**
	 * Show deposit error message to the user.
	 */
	void showDepositError(Throwable depositThrowable);

	/**
	 * Hide loading indicator.
	 */
	void hideLoading();

	/**
	 * Show error that history could not be loaded
	 */
	void showHistoryError(Throwable depositThrowable);

	/**
	 * Show error that deposit kinds could not be loaded
	 */
	void showKindsError(Throwable depositThrowable);

	/**
	 * Hide main content view.
	 */
	void hideContent();

	/**
	 * Shows error code.
	 */
	void showErrorCode(int errorCode);
}
