/*
 * Hosts a two-page ViewPager joined to a TabLayout, and replaces each tab with a BadgeTabView that
 * shows its own unread badge. The tab constants serve at once as pager positions, tab indices and
 * tabViews indices, so they must stay 0 and 1. The lists report their counts back through
 * onBadgeCountChanged. The search option hands the visible page number to MessageSearchActivity.
 */
package com.dorsarex.tappmarket.ui.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.chat.ChatListFragment;
import com.dorsarex.tappmarket.chat.SupportChatListFragment;
import com.dorsarex.tappmarket.messageSearch.MessageSearchActivity;
import com.dorsarex.tappmarket.ui.BaseChildActivity;
import com.dorsarex.tappmarket.ui.MessageCountBadge;
import com.dorsarex.tappmarket.views.BadgeTabView;

/**
 * Messages: the chats with network members on one tab, the support requests on the other, each
 * tab with the unread count that its list reports. The search looks through the tab's messages.
 */
public class MessagingActivity extends BaseChildActivity implements BadgeCountListener {

    /**
     * Intent extra naming the page to open; when it is missing, TAB_NETWORK is used.
     */
    private static final String EXTRA_TAB = "TAB";
    private static final int TAB_NETWORK = 0;
    private static final int TAB_SUPPORT = 1;

    private ViewPager viewPager;
    /**
     * Sized to the pager's two pages and filled in onCreate, one view per tab.
     */
    private final BadgeTabView[] tabViews = new BadgeTabView[2];

    /**
     * Same as startOnNetworkTab.
     */
    public static void start(Context context) {
        startOnTab(context, TAB_NETWORK);
    }

    public static void startOnNetworkTab(Context context) {
        startOnTab(context, TAB_NETWORK);
    }

    public static void startOnSupportTab(Context context) {
        startOnTab(context, TAB_SUPPORT);
    }

    /**
     * The tab number travels as an int extra that onCreate reads back.
     */
    private static void startOnTab(Context context, int tab) {
        Intent intent = new Intent(context, MessagingActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_messaging;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new MessagingPagerAdapter(getSupportFragmentManager(), this));
        final TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        // Builds the tabs from the adapter's page titles, so it must follow setAdapter; the custom
        // views below then replace how each tab looks.
        tabs.setupWithViewPager(viewPager);
        // Runs for tabs 0 and 1, which exist because getCount returns 2.
        for (int tab = TAB_NETWORK; tab <= TAB_SUPPORT; tab++) {
            tabViews[tab] = new BadgeTabView(this, titleOf(tab));
            tabs.getTabAt(tab).setCustomView(tabViews[tab]);
        }
        // The pager restores its own page after recreation, so the requested tab applies only to a
        // fresh start.
        if (savedInstanceState == null) {
            viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_TAB, TAB_NETWORK));
        }
    }

    /**
     * The list on tab {@code reported} counts its chats or issues with unread messages.
     */
    @Override
    public void onBadgeCountChanged(int reported, int unread) {
        // reported indexes tabViews directly: 0 or 1 works, and any other value throws
        // ArrayIndexOutOfBoundsException.
        tabViews[reported].setBadge(MessageCountBadge.forCount(unread));
    }

    /**
     * The search opens in the mode of the tab in view: 0 searches chats, 1 support messages.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            MessageSearchActivity.companion.start(this, viewPager.getCurrentItem());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Any value other than TAB_SUPPORT gets the network title.
     */
    private static int titleOf(int tab) {
        return tab == TAB_SUPPORT ? R.string.messaging_tab_support : R.string.messaging_tab_network;
    }

    private static class MessagingPagerAdapter extends FragmentPagerAdapter {
        private final Context context;

        MessagingPagerAdapter(FragmentManager manager, Context context) {
            super(manager);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when a page's fragment is not already in the
            // fragment manager; position 1 gives the support list, and anything else gives the
            // chat list.
            return position == TAB_SUPPORT ? new SupportChatListFragment() : new ChatListFragment();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same titles as the custom tab views, through titleOf.
            return context.getString(titleOf(position));
        }
    }
}
