/*
 * Checks home as the launcher opens it. The tests cover the drawer rows, toolbar items and tabs
 * each sign-in state gets, what the Deals tab lists, where its banner and the Agent tab's button
 * lead, and that the shown tab survives recreation. Every test goes through HomeScreen, so
 * onboarding is already marked shown and home stays open. Signed-in cases call signIn before
 * launching, because the role is read when home is built and decides its drawer, Agent tab and
 * default tab.
 */
package com.dorsarex.tappmarket.ui.home;

import static com.dorsarex.tappmarket.testing.Taps.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.chat.Screens;
import com.dorsarex.tappmarket.agentHome.AgentHomeFragment;
import com.dorsarex.tappmarket.agentsMap.AgentsMapFragment;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.testing.ShopScreens;
import com.dorsarex.tappmarket.ui.categories.ProductCategoryActivity;
import com.dorsarex.tappmarket.ui.becomeAgent.BecomeAgentActivity;
import com.dorsarex.tappmarket.ui.signInAndRegister.SignInRegisterActivity;
import com.dorsarex.tappmarket.ui.home.catalog.ProductCatalogFragment;
import com.dorsarex.tappmarket.ui.home.toppicks.TopPicksFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeTest extends BackendTest {

    /** J02: signed out, home shows the signed-out drawer and toolbar and switches between its four tabs. */
    @Test
    public void homeShowsSignedOutDrawerAndSwitchesTabs() {
        HomeActivity home = HomeScreen.launch();
        // Signed out, only these two rows are visible, in this order.
        assertEquals(Arrays.asList(R.id.homeItem, R.id.becomeTappAgent), HomeScreen.drawerItems(home));
        assertTrue(Screens.texts(home.findViewById(R.id.drawer_header)).contains("Sign in"));
        // Messages are for signed-in users only.
        assertFalse(((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_messages).isVisible());

        assertTrue(HomeScreen.shownTab(home) instanceof TopPicksFragment);
        ShopScreens.pressBack(home);
        HomeScreen.tab(home, R.id.action_products);
        assertTrue(HomeScreen.shownTab(home) instanceof ProductCatalogFragment);
        HomeScreen.tab(home, R.id.action_agent);
        assertTrue(HomeScreen.shownTab(home) instanceof BecomeAgentFragment);
        // Signed out, the Agent tab's button reads "Sign in" and opens the sign-in screen.
        assertAgentTabOpens(home, "Sign in", SignInRegisterActivity.class);
        HomeScreen.tab(home, R.id.action_map);
        assertTrue(HomeScreen.shownTab(home) instanceof AgentsMapFragment);
        HomeScreen.tab(home, R.id.action_deals);
        assertTrue(HomeScreen.shownTab(home) instanceof TopPicksFragment);
        // After a full round of tabs only one TopPicksFragment exists, so returning to Deals does
        // not add another instance.
        assertEquals(1, home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TopPicksFragment).count());
    }

    /** The Agent tab's button says what it opens. */
    private static void assertAgentTabOpens(HomeActivity home, String label, Class<?> screen) {
        // Both Agent-tab fragments use the buttonSignIn id, so only its label and target tell them
        // apart.
        TextView button = HomeScreen.shownTab(home).getView().findViewById(R.id.buttonSignIn);
        assertEquals(label, button.getText().toString());
        tap(button);
        // The tap must start exactly the given screen, checked by class name.
        assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** J03: the Deals tab lists the stand-in's top picks and trending products. */
    @Test
    public void dealsShowTopPicks() {
        // Reads the texts of the tab shown straight after launch, which is Deals.
        List<String> texts = Screens.texts(HomeScreen.shownTab(HomeScreen.launch()).getView());
        // top picks: products 102, 111 and the physical 301; trending: 101, 501, 302, 201
        for (String name : new String[]{"Telkomsel 50.000", "XL 25.000", "Beras Pandan Wangi 5 kg",
                "Telkomsel 10.000", "Asuransi Kecelakaan Diri", "Minyak Goreng 2 L"}) {
            assertTrue(name + " in " + texts, texts.contains(name));
        }
        // The first top pick is listed ahead of the first trending product.
        assertTrue(texts.indexOf("Telkomsel 50.000") < texts.indexOf("Telkomsel 10.000"));
    }

    /** J03: the Deals tab's campaign banner shows while its picture loads, and a tap opens its category. */
    @Test
    public void campaignBannerOpensItsCategory() {
        HomeActivity home = HomeScreen.launch();
        ShopScreens.pressBack(home);
        tap(home.findViewById(R.id.campaign_image_view));
        // follow returns the category screen the banner tap started; its texts must include both
        // listed operators.
        Activity pulsa = ShopScreens.follow(home, ProductCategoryActivity.class);
        assertTrue(ShopScreens.texts(pulsa).containsAll(Arrays.asList("Telkomsel", "XL Axiata")));
    }

    /** Each role gets its drawer rows, Agent tab and default tab. */
    @Test
    public void roleDecidesDrawerAndTabs() {
        signIn("consumer", "consumer123");
        // Launching after signIn makes home read the consumer role.
        HomeActivity consumer = HomeScreen.launch();
        // Consumers get history, balance trails and settings, and keep the become-agent row.
        assertEquals(Arrays.asList(R.id.homeItem, R.id.recentlyViewedItem, R.id.paymentHistoryItem, R.id.balanceTrails,
                R.id.becomeTappAgent, R.id.settingsItem), HomeScreen.drawerItems(consumer));
        assertTrue(HomeScreen.shownTab(consumer) instanceof TopPicksFragment);
        ShopScreens.pressBack(consumer);
        HomeScreen.tab(consumer, R.id.action_agent);
        // A consumer's Agent tab shows SignInFragment, whose button reads "Become an agent" and
        // opens BecomeAgentActivity.
        assertTrue(HomeScreen.shownTab(consumer) instanceof SignInFragment);
        assertAgentTabOpens(consumer, "Become an agent", BecomeAgentActivity.class);

        signIn("agent", "agent123");
        HomeActivity agent = HomeScreen.launch();
        // Agents get location and network rows instead of become-agent.
        assertEquals(Arrays.asList(R.id.homeItem, R.id.recentlyViewedItem, R.id.paymentHistoryItem, R.id.announceLocationItem,
                R.id.joinNetworkItem, R.id.balanceTrails, R.id.settingsItem), HomeScreen.drawerItems(agent));
        // An agent's home opens on the agent home tab rather than Deals.
        assertTrue(HomeScreen.shownTab(agent) instanceof AgentHomeFragment);
    }

    /** A recreated home keeps its tab; a tab named by the intent wins over the saved one. */
    @Test
    public void tabIsRestored() {
        ActivityController<HomeActivity> controller = HomeScreen.start();
        ShopScreens.pressBack(controller.get());
        HomeScreen.tab(controller.get(), R.id.action_map);
        // Recreating through the controller keeps the map tab through saved state.
        controller.recreate();
        assertTrue(HomeScreen.shownTab(controller.get()) instanceof AgentsMapFragment);

        Bundle saved = new Bundle();
        // Saves state while the map tab is shown, so the next home is built with both a saved tab
        // and an intent naming products.
        controller.saveInstanceState(saved);
        HomeActivity.Companion.openProducts(controller.get());
        HomeActivity products = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup(saved).get();
        assertTrue(HomeScreen.shownTab(products) instanceof ProductCatalogFragment);
    }
}
