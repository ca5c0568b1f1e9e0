/*
 * Follows app links through DeepLinkActivity and checks the screen each one starts and the extras
 * read from the link. A product link first reaches an entry point activity that loads the product,
 * then opens either the product page or, for an unknown product, the home screen while finishing
 * itself. It also checks the agent form for a signed-in user, and the launcher shortcut published
 * by the Application.
 */
package com.dorsarex.tappmarket.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.view.View;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.supersearch.SearchActivity;
import com.dorsarex.tappmarket.supersearch.searchResults.SearchResultsActivity;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.ui.becomeAgent.BecomeAgentActivity;
import com.dorsarex.tappmarket.ui.categories.ProductCategoryActivity;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.products.shippable.ShippableProductActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J45: links open their screens; the Application publishes its launcher shortcuts. */
public class DeepLinkTest extends BackendTest {

    /**
     * Runs DeepLinkActivity through its full setup with a VIEW intent for the link. Returns the
     * next activity it started, which is consumed from the shadow's queue, or null if it started
     * none.
     */
    private static Intent follow(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Activity activity = Robolectric.buildActivity(DeepLinkActivity.class, view).setup().get();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void linksOpenTheirScreens() {
        Intent category = follow("https://shop.example/app/products/category/30");
        assertEquals(ProductCategoryActivity.class.getName(), category.getComponent().getClassName());
        // The category id 30 is taken from the link's last path segment and passed as a long
        // extra.
        assertEquals(30L, category.getLongExtra("PRODUCT_CATEGORY_ID", 0));

        Intent search = follow("https://shop.example/app/market?q=beras");
        assertEquals(SearchResultsActivity.class.getName(), search.getComponent().getClassName());
        // The q query parameter becomes the "query-string" extra of the results screen.
        assertEquals("beras", search.getStringExtra("query-string"));
    }

    /** A product link opens the product's own page, a physical product's as well. */
    @Test
    public void productLinkOpensPhysicalProduct() {
        Intent entry = follow("https://shop.example/app/products/301/details");
        assertEquals(ProductDeepLinkEntryPointActivity.class.getName(), entry.getComponent().getClassName());
        // The entry point is launched with the exact intent the link produced, so it sees the same
        // extras.
        Activity loading = Robolectric.buildActivity(ProductDeepLinkEntryPointActivity.class, entry).setup().get();
        Intent page = shadowOf(loading).getNextStartedActivity();
        assertEquals(ShippableProductActivity.class.getName(), page.getComponent().getClassName());
        // The product id 301 from the link's path reaches the page as the "PRODUCT" long extra.
        assertEquals(301L, page.getLongExtra("PRODUCT", 0));
    }

    /** A link to a product that the shop does not have goes home and leaves no blank screen behind. */
    @Test
    public void unknownProductLinkGoesHomeAndCloses() {
        Intent entry = follow("https://shop.example/app/products/999999/details");
        Activity loading = Robolectric.buildActivity(ProductDeepLinkEntryPointActivity.class, entry).setup().get();
        Intent page = shadowOf(loading).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), page.getComponent().getClassName());
        // isFinishing shows that the loading screen closed itself after starting home.
        assertTrue(loading.isFinishing());
    }

    /** A signed-in consumer gets the agent form straight away, not the sign-in choice. */
    @Test
    public void becomeAgentLinkOpensFormWhenSignedIn() {
        // Signing in comes before following the link, so the agent screen starts already signed
        // in.
        signIn("consumer", "consumer123");
        Intent link = follow("https://shop.example/app/become-agent");
        BecomeAgentActivity screen = Robolectric.buildActivity(BecomeAgentActivity.class, link).setup().get();
        View businessName = screen.findViewById(R.id.edittext_business_name);
        // The null check comes first, so a missing field fails the assertion instead of throwing.
        assertTrue(businessName != null && businessName.isShown());
    }

    @Test
    public void applicationPublishesSearchShortcut() {
        ShortcutManager shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        boolean search = false;
        // No shortcut is created here; the test passes if any enabled dynamic shortcut targets
        // SearchActivity.
        for (ShortcutInfo shortcut : shortcuts.getDynamicShortcuts()) {
            search |= shortcut.isEnabled()
                    && SearchActivity.class.getName().equals(shortcut.getIntent().getComponent().getClassName());
        }
        assertTrue(search);
    }
}
