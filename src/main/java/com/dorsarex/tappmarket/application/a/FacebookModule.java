package com.dorsarex.tappmarket.application.a;

public class FacebookModule
{
	/**
	 * Returns whatever instance the SDK's own accessor gives; nothing new is built here.
	 */
	com.facebook.f provideFacebookSdk()
	{
		return com.facebook.f.a_2.a();
	}
}
