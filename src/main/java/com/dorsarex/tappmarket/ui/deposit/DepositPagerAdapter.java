/*
 * Supplies a three-page tab set to a fragment pager. getItem builds the page fragment for a
 * position, getPageTitle picks that page's label from resources, and the three index getters give
 * callers the same positions 0, 1 and 2. The promo code and user are captured once at
 * construction. Only the page at position 1 receives the promo code, and only the title at
 * position 0 depends on the user.
 */
package com.dorsarex.tappmarket.ui.deposit;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.ui.deposit.balanceDeposit.BalanceDepositFragment;
import com.dorsarex.tappmarket.ui.deposit.balanceTransfer.BalanceTransferFragment;
import com.dorsarex.tappmarket.util.CountryUtils;

class DepositPagerAdapter extends FragmentPagerAdapter {

  protected Resources resources;

  private String promoCode;
  private User user;

  DepositPagerAdapter(
          FragmentManager fragmentManager,
          Resources resources,
          String promoCode,
    User user) {

    super(fragmentManager);
    this.resources = resources;
    this.promoCode = promoCode;
    this.user = user;
  }

  @Override
  public Fragment getItem(int position) {
    // Any position outside 0 to 2 throws. getCount returning 3 keeps the pager from asking for
    // one.
    switch (position) {
    case 0:
      return new BalanceDepositFragment();
    case 1:

      return RedeemPromoCodeFragment.newInstance(promoCode);
    case 2:
      return new BalanceTransferFragment();
    default:
      throw new IllegalArgumentException("No fragment for position: " + position);
    }
  }

  /**
   * Gets the position of the deposit tab.
   *
   * @return The position of the deposit tab.
   */
  int getDepositTabIndex() {
    // The index getters must match the case labels in getItem and getPageTitle, so reordering
    // pages means changing all three together.
    return 0;
  }

  /**
   * Gets the position of the promo code tab.
   *
   * @return The position of the promo code tab.
   */
  int getPromoCodeTabIndex() {
    return 1;
  }

  /**
   * Gets the position of the transfer tab.
   *
   * @return The position of the transfer tab.
   */
  int getTransferTabIndex() {
    return 2;
  }

  @Override
  public int getCount() {
    // Must equal the number of positions handled in both switch statements, or the pager asks for
    // a position that throws.
    return 3;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    switch (position) {
    case 0:

      // The first tab gets the deposit_activity_name title only when a user is present and
      // isPhilippines returns true for its country. A null user, for example, gives the
      // fragment_deposit_bank_transfer title.
      if (user != null && CountryUtils.isPhilippines(user.country)) {
        return resources.getString(R.string.deposit_activity_name);
      } else {
        return resources.getString(R.string.fragment_deposit_bank_transfer);
      }

    case 1:
      return resources.getString(R.string.fragment_deposit_promo_code);
    case 2:
      return resources.getString(R.string.fragment_deposit_deposit_transfer);
    default:
      throw new IllegalArgumentException("No page title for position: " + position);
    }
  }
}
