/*
 * Opens categories the way the home screen does and checks what each page lists. open builds
 * HomeActivity, drains the intent queued by setup, calls ProductCategoryActivity.start, then
 * builds the category activity from the intent it produced. Pages are read through the ShopScreens
 * text helpers. Clicks are checked by the intent they start, except the sub-category, which is
 * built to check its title and products. sheetOpen treats the sort sheet as open only while its
 * Apply label is visible inside the window.
 */
package com.dorsarex.tappmarket.ui.categories;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.ui.home.HomeActivity;
import com.dorsarex.tappmarket.ui.products.shippable.ShippableProductActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.List;

import static com.dorsarex.tappmarket.testing.ShopScreens.click;
import static com.dorsarex.tappmarket.testing.ShopScreens.nextStarted;
import static com.dorsarex.tappmarket.testing.ShopScreens.texts;
import static com.dorsarex.tappmarket.testing.ShopScreens.toolbarTitle;
import static com.dorsarex.tappmarket.testing.ShopScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J04: a category opens from the catalog, its sub-category lists products under its own title, a product opens. */
public class CategoryBrowseTest extends BackendTest {

    private static Activity open(long categoryId) {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Draining the home activity's queued intent makes the next nextStarted return the
        // category intent.
        nextStarted();
        ProductCategoryActivity.start(home, categoryId);
        return Robolectric.buildActivity(ProductCategoryActivity.class, nextStarted()).setup().get();
    }

    /** Whether the sort sheet's Apply shows in the window, so the sheet lies open over the page. */
    private static boolean sheetOpen(Activity category) {
        View apply = withText(category, "Apply");
        // getGlobalVisibleRect is false when no part of the view lies inside the window, so a
        // sheet laid out off screen counts as closed even though isShown is true.
        return apply.isShown() && apply.getGlobalVisibleRect(new Rect());
    }

    @Test
    public void opensCategorySubCategoryAndProduct() {
        Activity pulsa = open(10);
        List<String> shown = texts(pulsa);
        // A frequency of exactly 1 catches a sub-category listed twice as well as one missing.
        assertEquals(1, Collections.frequency(shown, "Telkomsel"));
        assertEquals(1, Collections.frequency(shown, "XL Axiata"));
        assertFalse("a page of sub-categories shows the sort sheet", sheetOpen(pulsa));

        click(pulsa, "Telkomsel");
        Intent sub = nextStarted();
        // The sub-category's id travels as the PRODUCT_CATEGORY_ID extra, with 0 as the default if
        // it is absent.
        assertEquals(11L, sub.getLongExtra("PRODUCT_CATEGORY_ID", 0));
        Activity telkomsel = Robolectric.buildActivity(ProductCategoryActivity.class, sub).setup().get();
        assertTrue(texts(telkomsel).contains("Telkomsel 50.000"));
        assertEquals("Telkomsel", toolbarTitle(telkomsel));

        click(telkomsel, "Telkomsel 50.000");
        Intent product = nextStarted();
        // Only the class-name suffix is checked, so any activity whose name ends in
        // "ProductActivity" passes.
        assertTrue(String.valueOf(product), product.getComponent().getClassName().endsWith("ProductActivity"));
    }

    /**
     * The list settings show only once SORT BY opens them; a sort picked there and applied
     * re-orders the products and closes them.
     */
    @Test
    public void sortSheetOrdersTheProducts() {
        Activity telkomsel = open(11);
        assertFalse("the sort sheet shows before SORT BY", sheetOpen(telkomsel));
        click(telkomsel, "Sort by");
        // Idling lets the sheet open before its option is clicked.
        idle();
        click(telkomsel, "Price: high to low");
        click(telkomsel, "Apply");
        idle();
        assertFalse("the sort sheet stays open after Apply", sheetOpen(telkomsel));
        List<String> shown = texts(telkomsel);
        // High to low puts the 50.000 product before the 10.000 product. A missing name gives
        // index -1, and the message prints the whole list.
        assertTrue(shown.toString(), shown.indexOf("Telkomsel 50.000") < shown.indexOf("Telkomsel 10.000"));
    }

    @Test
    public void shippableCategoryListsItsPhysicalProducts() {
        Activity shop = open(30);
        assertTrue(texts(shop).contains("Minyak Goreng 2 L"));
        click(shop, "Beras Pandan Wangi 5 kg");
        Intent product = nextStarted();
        assertEquals(ShippableProductActivity.class.getName(), product.getComponent().getClassName());
        // A shippable product opens its own activity, with its id 301 in the PRODUCT extra.
        assertEquals(301L, product.getLongExtra("PRODUCT", 0));
    }
}
