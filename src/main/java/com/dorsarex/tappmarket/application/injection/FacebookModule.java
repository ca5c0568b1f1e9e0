/*
 * Creates a new Facebook CallbackManager on each call through the SDK's factory.
 */
package com.dorsarex.tappmarket.application.injection;

public class FacebookModule
{
	com.facebook.CallbackManager provideCallbackManager()
	{
		return com.facebook.CallbackManager.Factory.create();
	}
}
