/*
 * Shows a user's payment history as tabs in a ViewPager. A consumer gets a two-tab adapter with
 * active and past orders. Any other user, or no user, gets a four-tab adapter with a list plus
 * summaries for one, seven and thirty days. Each adapter keeps a list of the page fragments it has
 * instantiated and removes them when they are destroyed, so refresh can reach live pages, each of
 * which must implement Refreshable. The initial tab index comes from the arguments set by
 * newInstance and is handed to a runnable posted to the pager. Selected payments are passed up to
 * the host activity.
 */
package com.dorsarex.tappmarket.ui.salesHistory;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.products.Payment;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.ui.purchases.ConsumerOrdersFragment;
import com.dorsarex.tappmarket.views.Refreshable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PaymentHistoryFragment extends BaseFragment implements OnPaymentSelectedListener, Refreshable {
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Set in onViewCreated and null before that, so a refresh called earlier does nothing.
     */
    private android.support.v4.app.FragmentPagerAdapter pagerAdapter;

    private class ConsumerPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        public final List<Fragment> fragments;

        public ConsumerPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragments = new ArrayList<>();
        }

        private String tabTitle(int position) {
            // Position 0 is the active tab and 1 the history tab; any other position gets an empty
            // title.
            String ans = "";
            switch (position) {
                case 0:
                    return PaymentHistoryFragment.this.getString(R.string.consumer_active_tab_name);
                case 1:
                    return PaymentHistoryFragment.this.getString(R.string.consumer_history_tab_name);
                default:
                    return ans;
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 asks for active orders with true; every other position, in practice only
            // 1, gets false.
            switch (position) {
                case 0:
                    return ConsumerOrdersFragment.newInstance(true);
                default:
                    return ConsumerOrdersFragment.newInstance(false);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class may return a fragment the fragment manager already holds rather than
            // a new one from getItem, so the list records whatever is actually placed.
            Fragment instantiateItem = (Fragment) super.instantiateItem(container, position);
            this.fragments.add(instantiateItem);
            return instantiateItem;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // Removing the page here keeps refresh from reaching a destroyed fragment.
            if (object instanceof Fragment) {
                this.fragments.remove((Fragment) object);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitle(position);
        }

        @Override
        public int getCount() {
            // Must match the two positions that tabTitle names.
            return 2;
        }
    }

    private class SalesHistoryPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        public final List<Fragment> fragments;

        public SalesHistoryPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragments = new ArrayList<>();
        }

        private int titleResource(int position) {
            // getCount keeps positions within 0 to 3, the only positions that have a title
            // resource.
            switch (position) {
                case 0:
                    return R.string.fragment_sales_history_list_title;
                case 1:
                    return R.string.fragment_sales_history_today_title;
                case 2:
                    return R.string.fragment_sales_history_past_seven_days_title;
                case 3:
                    return R.string.fragment_sales_history_past_thirty_days_title;
                default:
                    return 0;
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the list. Positions 1 to 3 are summary fragments that differ only in
            // title and day count.
            switch (position) {
                case 0:
                    return new SalesHistoryListFragment();
                default:
                    Fragment salesSummaryFragment = new SalesSummaryFragment();
                    Bundle args = new Bundle();
                    // The title is read from getPageTitle(position), so titleResource has to cover every
                    // position below getCount().
                    args.putString("title", getPageTitle(position).toString());
                    // Position 1 keeps the default of 1, position 2 gives 7 and position 3 gives
                    // 30. Example: position 2 yields the past-seven-days title with days = 7.
                    int days = 1;
                    switch (position) {
                        case 2:
                            days = 7;
                            break;
                        case 3:
                            days = 30;
                            break;
                    }
                    args.putInt("days", days);
                    salesSummaryFragment.setArguments(args);
                    return salesSummaryFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment instantiateItem = (Fragment) super.instantiateItem(container, position);
            this.fragments.add(instantiateItem);
            return instantiateItem;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            if (object instanceof Fragment) {
                this.fragments.remove((Fragment) object);
            }
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return PaymentHistoryFragment.this.getResources().getString(titleResource(position));
        }
    }

    public static PaymentHistoryFragment newInstance(int tabToShow) {
        Bundle bundle = new Bundle();
        // The tab index goes into the arguments so it survives recreation. onViewCreated reads it
        // back with 0 as the default.
        bundle.putInt("TAB_TO_SHOW", tabToShow);
        PaymentHistoryFragment paymentHistoryFragment = new PaymentHistoryFragment();
        paymentHistoryFragment.setArguments(bundle);
        return paymentHistoryFragment;
    }

    private void setupPager(android.support.v4.app.FragmentPagerAdapter pagerAdapter, int tabToShow) {
        this.viewPager.setAdapter(pagerAdapter);
        // With one page the tab strip is hidden. Both adapters here have two or more pages, so in
        // practice the tabs always show.
        if (pagerAdapter.getCount() > 1) {
            this.tabs.setupWithViewPager(this.viewPager);
            this.tabs.setVisibility(View.VISIBLE);
            if (pagerAdapter instanceof ConsumerPagerAdapter) {
                this.tabs.setTabGravity(0);
                this.tabs.setTabMode(1);
            } else {
                this.tabs.setTabGravity(1);
                this.tabs.setTabMode(0);
            }
            // Gives the tab strip the same elevation dimension as the toolbar.
            ViewCompat.setElevation(this.tabs, getResources().getDimension(R.dimen.toolbar_elevation));
        } else {
            this.tabs.setVisibility(View.GONE);
        }
        // Posted to the pager's queue, so it runs after this method returns and the adapter is in
        // place.
        this.viewPager.post(PageLoadRunnable.create(this, tabToShow));
    }

    private void setupRefreshItem(Menu menu) {
        MenuItem refreshItem = menu.findItem(R.id.refresh);
        // The item exists only if the inflated menu defines it. onPrepareOptionsMenu calls this
        // each time the menu is prepared, so the listener is set again each time.
        if (refreshItem != null) {
            refreshItem.setVisible(true);
            refreshItem.setOnMenuItemClickListener(MenuItemClickListener.create(this));
        }
    }

    @Override
    public void onPaymentSelected(Payment payment) {
        ((OnPaymentSelectedListener) getActivity()).onPaymentSelected(payment);
    }

    boolean onRefreshClicked(MenuItem item) {
        refresh();
        // Returning true marks the click as handled.
        return true;
    }

    void selectTab(int tab) {
        // ViewPager clamps an out-of-range index to the first or last page.
        this.viewPager.setCurrentItem(tab);
    }

    @Override
    public void refresh() {
        Iterator<Fragment> iterator;
        // At most one branch runs, since the adapter is one type or the other. Every tracked page
        // must implement Refreshable, or the cast throws.
        if (this.pagerAdapter instanceof SalesHistoryPagerAdapter) {
            iterator = ((SalesHistoryPagerAdapter) this.pagerAdapter).fragments.iterator();
            while (iterator.hasNext()) {
                ((Refreshable) iterator.next()).refresh();
            }
        }
        if (this.pagerAdapter instanceof ConsumerPagerAdapter) {
            iterator = ((ConsumerPagerAdapter) this.pagerAdapter).fragments.iterator();
            while (iterator.hasNext()) {
                ((Refreshable) iterator.next()).refresh();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the options menu callbacks below are not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.sales_history_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View result = layoutInflater.inflate(R.layout.fragment_sales_history, container, false);
        // Fills the @BindView fields that setupPager later uses, so it must run before
        // onViewCreated.
        bindViews(this, result);
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh is handled by the click listener set in setupRefreshItem; this returns true for
        // any item that reaches it.
        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        setupRefreshItem(menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The user is read each time the view is built, and a missing user gets the sales tabs.
        User user = getApp().getUserRepository().getCurrentUser();
        if (user == null || !user.isConsumer()) {
            // The child fragment manager is used because the pages are nested inside this
            // fragment.
            this.pagerAdapter = new SalesHistoryPagerAdapter(getChildFragmentManager());
        } else {
            this.pagerAdapter = new ConsumerPagerAdapter(getChildFragmentManager());
        }
        setupPager(this.pagerAdapter, getArguments().getInt("TAB_TO_SHOW", 0));
    }
}
