/*
 * Supplies the starting filter and period for the balance trail: one shared AllFilter instance,
 * and a fresh sixty-day period on each call.
 */
package com.dorsarex.tappmarket.balanceTrail;

import org.jetbrains.annotations.NotNull;

public final class BalanceTrailDefaults {

   @NotNull
   private final static TransactionFilter.AllFilter allFilter = new TransactionFilter.AllFilter();


   @NotNull
   public static final TransactionFilter.AllFilter getAllFilter() {
      return allFilter;
   }


   @NotNull
   public static final BalancePeriod defaultPeriod() {
      // Returns a new instance on every call because BalancePeriod carries a mutable selected
      // flag, so callers never share a selection.
      return new BalancePeriod.LastSixtyDaysPeriod();
   }
}
