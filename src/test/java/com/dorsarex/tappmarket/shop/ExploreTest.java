package com.dorsarex.tappmarket.shop;

import android.content.Intent;
import android.net.Uri;
import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.testing.BackendTest;
import com.dorsarex.tappmarket.ui.categories.ProductCategoryActivity;
import com.dorsarex.tappmarket.supersearch.SearchActivity;
import com.dorsarex.tappmarket.supersearch.searchResults.SearchResultsActivity;
import com.dorsarex.tappmarket.ui.recentlyViewedProduct.RecentlyViewedProductActivity;
import com.dorsarex.tappmarket.ui.products.shippable.ShippableProductActivity;
import com.dorsarex.tappmarket.deeplink.DeepLinkActivity;
import com.dorsarex.tappmarket.shoppingBasket.ui.ShoppingBasketActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

public class ExploreTest extends BackendTest {
    private static void p(String s) { System.out.println("EXPLORE " + s); }
    static void rv(String tag, View v) {
        if (v instanceof android.support.v7.widget.RecyclerView) { android.support.v7.widget.RecyclerView r = (android.support.v7.widget.RecyclerView) v;
            p(tag + " RV " + v.getResources().getResourceEntryName(v.getId()) + " vis=" + v.isShown() + " items=" + (r.getAdapter()==null?-1:r.getAdapter().getItemCount()) + " children=" + r.getChildCount() + " h=" + r.getHeight() + " lm=" + r.getLayoutManager()); for (View q = r; q != null && q.getParent() instanceof View; q = (View) q.getParent()) { p(tag + "   parent " + q.getClass().getSimpleName() + " h=" + q.getHeight() + " vis=" + q.getVisibility() + " lr=" + q.isLayoutRequested()); if (q instanceof android.widget.FrameLayout && q.getParent() instanceof android.widget.LinearLayout) { android.view.ViewGroup g=(android.view.ViewGroup)q.getParent(); for (int k=0;k<g.getChildCount();k++){View c=g.getChildAt(k); p(tag+"     sib "+c.getClass().getSimpleName()+" "+(c.getId()>0?c.getResources().getResourceEntryName(c.getId()):"")+" h="+c.getHeight()+" mh="+c.getMeasuredHeight());} } } }
        if (v instanceof android.widget.ViewAnimator) { android.widget.ViewAnimator va=(android.widget.ViewAnimator)v; View c=va.getCurrentView(); p(tag+" VA shows "+(c==null||c.getId()<=0?"?":v.getResources().getResourceEntryName(c.getId()))); }
        if (v instanceof android.view.ViewGroup) for (int i=0;i<((android.view.ViewGroup)v).getChildCount();i++) rv(tag, ((android.view.ViewGroup)v).getChildAt(i));
    }

    @Test public void category() {
        Activity home = Robolectric.buildActivity(com.dorsarex.tappmarket.ui.home.HomeActivity.class).setup().get(); ShopScreens.nextStarted();
        ProductCategoryActivity.start(home, 10);
        Intent i = ShopScreens.nextStarted();
        Activity a = Robolectric.buildActivity(ProductCategoryActivity.class, i).setup().get();
        idle();
        p("category texts " + ShopScreens.texts(a)); rv("cat10", a.getWindow().getDecorView());
        View row = ShopScreens.withText(a, "Telkomsel");
        if (row != null) { ((View) row.getParent()).performClick(); row.performClick(); idle(); }
        p("category texts2 " + ShopScreens.texts(a));
        View prod = ShopScreens.withText(a, "Telkomsel 10.000");
        if (prod != null) { prod.performClick(); ((View) prod.getParent()).performClick(); idle(); }
        p("category next " + ShopScreens.nextStarted() + " " + shadowOf(a).getNextStartedActivity());
        ProductCategoryActivity.start(home, 30);
        a = Robolectric.buildActivity(ProductCategoryActivity.class, ShopScreens.nextStarted()).setup().get();
        idle();
        p("category30 texts " + ShopScreens.texts(a)); rv("cat30", a.getWindow().getDecorView());
        View b = ShopScreens.withText(a, "Beras Pandan Wangi 5 kg"); if (b != null) { b.performClick(); ((View) b.getParent()).performClick(); }
        p("cat30 next " + shadowOf(a).getNextStartedActivity());
    }
    @Test public void search() {
        Activity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText e = a.findViewById(R.id.edittext_search_query);
        p("search edit " + e);
        e.setText("telkomsel");
        idle();
        p("search texts " + ShopScreens.texts(a));
        e.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent i = shadowOf(a).getNextStartedActivity();
        p("search next " + i);
        Activity r = Robolectric.buildActivity(SearchResultsActivity.class, i).setup().get();
        idle();
        p("results texts " + ShopScreens.texts(r));
    }
    @Test public void recent() {
        signIn("consumer", "consumer123");
        Activity home = Robolectric.buildActivity(com.dorsarex.tappmarket.ui.home.HomeActivity.class).setup().get(); ShopScreens.nextStarted();
        ShippableProductActivity.launch(home, 301);
        ShopScreens.mainThreadAsPhone();
        Activity s = Robolectric.buildActivity(ShippableProductActivity.class, ShopScreens.nextStarted()).setup().get();
        idle();
        ShopScreens.mainThreadImmediate();
        p("shippable texts " + ShopScreens.texts(s)); rv("ship", s.getWindow().getDecorView());
        Activity a = Robolectric.buildActivity(RecentlyViewedProductActivity.class).setup().get();
        idle();
        p("recent texts " + ShopScreens.texts(a)); rv("recent", a.getWindow().getDecorView());
    }
    @Test public void basket() {
        signIn("consumer", "consumer123");
        Activity a = Robolectric.buildActivity(ShoppingBasketActivity.class).setup().get();
        idle();
        p("basket texts " + ShopScreens.texts(a));
    }
    @Test public void deeplink() {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/app/market?q=beras"));
        Activity a = Robolectric.buildActivity(DeepLinkActivity.class, i).setup().get();
        idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        p("deeplink next " + next + " " + (next == null ? "" : next.getExtras()));
        android.content.pm.ShortcutManager sm = RuntimeEnvironment.getApplication().getSystemService(android.content.pm.ShortcutManager.class);
        p("shortcuts dyn " + sm.getDynamicShortcuts());
    }
}
