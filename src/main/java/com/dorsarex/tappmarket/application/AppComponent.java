/*
 * Dependency contract exposing app-wide objects: the network service and HTTP client, token store,
 * user, chat, support and catalog repositories and stores, event bus, config, shopping basket and
 * analytics tracker. TappMarketApplication builds the Dagger implementation in onCreate and serves
 * it statically through getComponent. Other code obtains its dependencies through these getters.
 */
package com.dorsarex.tappmarket.application;

import android.content.Context;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.catalog.CatalogRepository;
import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.chat.schedule.SupportRepository;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.SupportIssueStore;
import com.dorsarex.tappmarket.events.EventBus;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.ui.categories.NestedCategoryItemsFragment;
import com.dorsarex.tappmarket.util.ActivityCallbacks;

import okhttp3.OkHttpClient;

public interface AppComponent {

    TappMarketService getTappMarketService();

    /**
     * Field-injection entry point for that fragment. It must be called before the fragment reads
     * its injected fields.
     */
    void inject(NestedCategoryItemsFragment nestedCategoryItemsFragment);

    TokenStore getTokenStore();

    UserRepository getUserRepository();

    Context getContext();

    ActivityCallbacks getActivityCallbacks();

    /**
     * The application copies this manager into its own callbackManager field during onCreate.
     */
    com.facebook.CallbackManager getCallbackManager();

    EventBus getEventBus();

    SupportIssueStore getSupportIssueStore();

    SupportRepository getSupportRepository();

    ChatRepository getChatRepository();

    ChatStore getChatStore();

    AppConfig getAppConfig();

    CatalogRepository getCatalogRepository();

    OkHttpClient getHttpClient();

    ShoppingBasket getShoppingBasket();

    AnalyticsTracker getAnalyticsTracker();

}
