package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import java.io.Serializable;

/**
 * Extends Serializable so implementations can be stored in a Bundle; implementing fields must also
 * be serializable.
 */
interface DepositSummaryValues extends Serializable {

	/**
	 * Returns text describing entered amount of money.
	 *
	 * @return formatted amount.
	 */
	String getAmountText();

	/**
	 * Returns text describing fee for entered amount of money.
	 *
	 * @return formatted fee.
	 */
	String getFeeText();

	/**
	 * Returns the text containing information about total amount.
	 *
	 * @return string with the total amount.
	 */
	String getTotalAmountText();

	/**
	 * Returns the text containing information about balance after deposit is complete.
	 *
	 * @return string with the balance.
	 */
	String getBalanceAfterText();
}
