/*
 * Keeps the current transaction-type filter and period and carries them across recreation in the
 * saved-state bundle. The fragment is added once, under TAG_TRAIL, on a fresh start; after
 * recreation the fragment manager restores it and only the two values are read back. Menu items
 * and list dialogs change one value and call reload, which finds the fragment by tag and hands it
 * both values. The fragment reports back through TrailListener, and every callback rewrites the
 * action bar subtitle.
 */
package com.dorsarex.tappmarket.balanceTrail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.balanceTrail.models.BalanceSummary;
import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity;

/**
 * Balance history: hosts BalanceTrailFragment and lets the user narrow it by transaction type and
 * period. The summary of the filtered trail (money in and out) is shown under the title.
 */
public class BalanceTrailListActivity extends BaseTopLevelActivity implements BalanceTrailFragment.TrailListener {
    /**
     * Used both when adding the fragment and when reload looks it up, so the two uses must stay
     * equal.
     */
    private static final String TAG_TRAIL = "BalanceTrail";
    private static final String STATE_TYPE_FILTER = "type_filter";
    private static final String STATE_PERIOD = "period";
    /**
     * Local menu ids; onOptionsItemSelected matches against them and passes any other id to the
     * superclass.
     */
    private static final int MENU_FILTER = 1;
    private static final int MENU_PERIOD = 2;

    /**
     * Starting values, kept until restored from state or replaced by a dialog pick.
     */
    private TransactionFilter typeFilter = BalanceTrailDefaults.getAllFilter();
    private BalancePeriod period = BalanceTrailDefaults.defaultPeriod();

    public static void start(Context context) {
        context.startActivity(new Intent(context, BalanceTrailListActivity.class));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle(R.string.home_balance_trail_title);
        setToggleIconRes(R.id.balanceTrails);
        // Only on a fresh start: after recreation the fragment manager brings back the existing
        // fragment, and adding again would put a second one in the container.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, BalanceTrailFragment.Companion.create(), TAG_TRAIL)
                    .commit();
        } else {
            // A missing key leaves the default in place; the same holds for the period below.
            if (bundle.getSerializable(STATE_TYPE_FILTER) != null) {
                typeFilter = (TransactionFilter) bundle.getSerializable(STATE_TYPE_FILTER);
            }
            if (bundle.getSerializable(STATE_PERIOD) != null) {
                period = (BalancePeriod) bundle.getSerializable(STATE_PERIOD);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(STATE_TYPE_FILTER, typeFilter);
        outState.putSerializable(STATE_PERIOD, period);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean shown = super.onCreateOptionsMenu(menu);
        menu.add(Menu.NONE, MENU_FILTER, Menu.NONE, R.string.home_balance_trail_filter)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(Menu.NONE, MENU_PERIOD, Menu.NONE, R.string.home_balance_trail_period)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // With the two items just added, menu.size() is at least 2, so this always reports the
        // menu as shown.
        return shown || menu.size() > 0;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == MENU_FILTER) {
            showFilterDialog();
            return true;
        }
        if (menuItem.getItemId() == MENU_PERIOD) {
            showPeriodDialog();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void showFilterDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.home_balance_trail_filter)
                .setItems(R.array.home_balance_trail_filters, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The pick replaces only the type filter; the current period is kept and
                        // both go to the fragment on reload.
                        typeFilter = filterAt(which);
                        reload();
                    }
                })
                .show();
    }

    private void showPeriodDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.home_balance_trail_period)
                .setItems(R.array.home_balance_trail_periods, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        period = periodAt(which);
                        reload();
                    }
                })
                .show();
    }

    /** Positions follow the entries of R.array.home_balance_trail_filters. */
    private static TransactionFilter filterAt(int position) {
        // Position 0, and any position past 7, falls to AllFilter. For example, tapping the third
        // entry passes 2 and selects BalanceTransferFilter.
        switch (position) {
            case 1: return new TransactionFilter.SaleFilter();
            case 2: return new TransactionFilter.BalanceTransferFilter();
            case 3: return new TransactionFilter.BillingFilter();
            case 4: return new TransactionFilter.DepositFilter();
            case 5: return new TransactionFilter.CodeRedeemFilter();
            case 6: return new TransactionFilter.RefundFilter();
            case 7: return new TransactionFilter.CommissionFilter();
            default: return new TransactionFilter.AllFilter();
        }
    }

    /** Positions follow the entries of R.array.home_balance_trail_periods. */
    private static BalancePeriod periodAt(int position) {
        // Position 0, and anything past 3, gives the sixty-day period; tapping the second entry
        // passes 1 and selects this week.
        switch (position) {
            case 1: return new BalancePeriod.ThisWeekPeriod();
            case 2: return new BalancePeriod.ThisMonthPeriod();
            case 3: return new BalancePeriod.LastMonthPeriod();
            default: return new BalancePeriod.LastSixtyDaysPeriod();
        }
    }

    private void reload() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_TRAIL);
        // instanceof is false for a null lookup, so a reload when no fragment is found does
        // nothing.
        if (fragment instanceof BalanceTrailFragment) {
            ((BalanceTrailFragment) fragment).reloadTransactions(typeFilter, period, true);
        }
    }

    private void setSummaryText(CharSequence text) {
        ActionBar actionBar = getSupportActionBar();
        // Without an action bar the summary text is simply not shown.
        if (actionBar != null) {
            actionBar.setSubtitle(text);
        }
    }

    @Override
    public void onSearchOptionsClicked() {
        // The fragment's search action opens the same type filter dialog as the menu item.
        showFilterDialog();
    }

    @Override
    public void onError(Throwable error) {
        setSummaryText(getString(R.string.home_balance_trail_summary_error));
    }

    @Override
    public void onNoResults() {
        // Null clears the subtitle, so no totals from an earlier load remain.
        setSummaryText(null);
    }

    @Override
    public void onSummaryLoaded(TransactionFilter typeFilter, BalancePeriod rangeFilter, BalanceSummary balanceSummary) {
        // Increase and decrease are each converted to double and formatted in the summary's own
        // currency, then placed into the summary string resource in that order.
        setSummaryText(getString(R.string.home_balance_trail_summary,
                Money.formatAmount(balanceSummary.getCurrency(), (double) balanceSummary.getTotalIncrease()),
                Money.formatAmount(balanceSummary.getCurrency(), (double) balanceSummary.getTotalDecrease())));
    }
}
