/*
 * Builds the app-wide services: an analytics tracker over two backends, an image prefetcher, the
 * Retrofit API service, the basket, the HTTP client, and the chat and user stores. The network
 * methods form a chain. provideOkHttpClient builds the client from the token store, provideService
 * turns that client into the API interface, and provideShoppingBasket takes that service. The
 * class has no fields, so any sharing of results comes from its callers.
 */
package com.dorsarex.tappmarket.application.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.analytics.CompositeAnalyticsTracker;
import com.dorsarex.tappmarket.analytics.FirebaseAnalyticsTracker;
import com.dorsarex.tappmarket.analytics.LocalyticsAnalyticsTracker;
import com.dorsarex.tappmarket.application.PreferenceUserStore;
import com.dorsarex.tappmarket.application.TokenStore;
import com.dorsarex.tappmarket.application.UserStore;
import com.dorsarex.tappmarket.catalog.ImagePrefetcher;
import com.dorsarex.tappmarket.catalog.PicassoImagePrefetcher;
import com.dorsarex.tappmarket.chat.store.ChatStore;
import com.dorsarex.tappmarket.chat.store.DatabaseChatStore;
import com.dorsarex.tappmarket.database.TappMarketDatabase;
import com.dorsarex.tappmarket.errors.RxErrorHandlingCallAdapterFactory;
import com.dorsarex.tappmarket.network.HttpClientFactory;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.shoppingBasket.ShoppingBasket;
import com.dorsarex.tappmarket.util.AppInfoUtils;
import com.dorsarex.tappmarket.util.GsonFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppModule
{
	/**
	 * The Localytics tracker receives the Application itself, while the Firebase tracker gets only
	 * the application context. Both are wrapped in one composite, which is returned as the single
	 * tracker.
	 */
	AnalyticsTracker provideAnalyticsTracker( Application application )
	{
		LocalyticsAnalyticsTracker localyticsAnalyticsTracker = new LocalyticsAnalyticsTracker( application );
		FirebaseAnalyticsTracker firebaseAnalyticsTracker = new FirebaseAnalyticsTracker( application.getApplicationContext() );

		return new CompositeAnalyticsTracker( localyticsAnalyticsTracker, firebaseAnalyticsTracker );
	}

	ImagePrefetcher provideImagePrefetcher( Context applicationContext )
	{
		return new PicassoImagePrefetcher( applicationContext );
	}

	/**
	 * Retrofit's create returns a generated implementation of the TappMarketService interface. A
	 * new Retrofit instance is built on each call, so two calls yield two separate service objects
	 * over the same client.
	 */
	TappMarketService provideService( OkHttpClient client )
	{
		return buildRetrofit( client ).create( TappMarketService.class );
	}

	/**
	 * Retrofit's builder rejects a base URL whose path does not end in a slash, so any override
	 * given through the system property must end with one.
	 */
	private Retrofit buildRetrofit( OkHttpClient client )
	{
		// Call adapter and converter must be added before build; the Rx adapter wraps calls so
		// errors are handled by RxErrorHandlingCallAdapterFactory, and Gson is set up by
		// GsonFactory. The system property tappmarket.api.url points a run at another backend.
		return new Retrofit.Builder()
				.baseUrl( System.getProperty( "tappmarket.api.url", "https://market.example/api/1/" ) )
				.addCallAdapterFactory( RxErrorHandlingCallAdapterFactory.create() )
				.addConverterFactory( GsonConverterFactory.create( GsonFactory.createGson() ) )
				.client( client )
				.build();
	}

	ShoppingBasket provideShoppingBasket( TappMarketService service )
	{
		return new ShoppingBasket( service );
	}

	/**
	 * Both setters run before createHttpClient, which is the call that produces the returned
	 * client.
	 */
	OkHttpClient provideOkHttpClient( TokenStore tokenStore, Context context )
	{
		HttpClientFactory factory = new HttpClientFactory();

		factory.setSession( tokenStore );

		factory.setAuthToken( AppInfoUtils.getVersionCode( context ) );

		return factory.createHttpClient( context );
	}

	ChatStore provideChatStore( TappMarketDatabase database, SharedPreferences preferences )
	{
		return new DatabaseChatStore( database, preferences );
	}

	UserStore provideUserStore( Context context )
	{
		return new PreferenceUserStore( context );
	}

}
