/*
 * Dagger module that supplies the ActivityCallbacks implementation, backed by HockeyAppManager; it
 * keeps no state of its own.
 */
package com.dorsarex.tappmarket.application.injection;

import com.dorsarex.tappmarket.util.ActivityCallbacks;
import com.dorsarex.tappmarket.util.HockeyAppManager;

public class ActivityCallbacksModule
{
	/**
	 * Every call makes a new HockeyAppManager, exposed only through its ActivityCallbacks type.
	 */
	public ActivityCallbacks provideActivityCallbacks()
	{
		return new HockeyAppManager();
	}
}
