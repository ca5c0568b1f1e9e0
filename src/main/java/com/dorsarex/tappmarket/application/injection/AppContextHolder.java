/*
 * Wraps the Application passed at construction and hands out that Application, its application
 * context, and the private SharedPreferences named TappMarket. A null Application makes the two
 * derived getters throw.
 */
package com.dorsarex.tappmarket.application.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class AppContextHolder
{
	private Application application;

	public AppContextHolder( Application application )
	{
		this.application = application;
	}

	public Application getApplication()
	{
		return application;
	}

	public Context getContext()
	{
		return application.getApplicationContext();
	}

	public SharedPreferences getPreferences()
	{
		return application.getSharedPreferences( "TappMarket", Context.MODE_PRIVATE );
	}
}
