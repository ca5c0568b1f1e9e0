/*
 * Dagger factory that builds a new InvitationPresenter on every get() call. Each of its three
 * providers is asked for its value at that moment, not when the factory is constructed. The assert
 * checks run only when assertions are enabled; otherwise a null provider only fails when get()
 * dereferences it. create is a plain static shortcut for the constructor.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.content.Context;

import com.dorsarex.tappmarket.chat.schedule.ChatRepository;
import com.dorsarex.tappmarket.network.TappMarketService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InvitationPresenterFactory implements Factory<InvitationPresenter>
{
	private final Provider<Context> contextProvider;
	private final Provider<TappMarketService> serviceProvider;
	private final Provider<ChatRepository> chatRepositoryProvider;

	public InvitationPresenterFactory
	(
			Provider<Context> contextProvider,
			Provider<TappMarketService> serviceProvider,
			Provider<ChatRepository> chatRepositoryProvider)
	{
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert serviceProvider != null;
		this.serviceProvider = serviceProvider;
		assert chatRepositoryProvider != null;
		this.chatRepositoryProvider = chatRepositoryProvider;
	}

	public static Factory<InvitationPresenter> create(
	        Provider<Context> contextProvider,
	        Provider<TappMarketService> serviceProvider,
	        Provider<ChatRepository> chatRepositoryProvider)
	{
		return new InvitationPresenterFactory(contextProvider, serviceProvider, chatRepositoryProvider);
	}

	@Override
	public InvitationPresenter get()
	{
		return new InvitationPresenter(contextProvider.get(), serviceProvider.get(), chatRepositoryProvider.get());
	}
}
