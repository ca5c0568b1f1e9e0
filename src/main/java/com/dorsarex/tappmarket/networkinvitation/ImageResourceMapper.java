/*
 * RxJava mapping function that turns each emitted NetworkImageResource into whatever the
 * presenter's buildBackgroundUrl returns. The input is cast, so other item types throw
 * ClassCastException.
 */
package com.dorsarex.tappmarket.networkinvitation;

import com.dorsarex.tappmarket.networkinvitation.models.NetworkImageResource;

import rx.functions.Func1;

final class ImageResourceMapper implements Func1
{
	private final InvitationPresenter presenter;

	private ImageResourceMapper(InvitationPresenter presenter)
	{
		this.presenter = presenter;
	}

	public static Func1 create(InvitationPresenter presenter)
	{
		return new ImageResourceMapper(presenter);
	}

	@Override
	public Object call (Object imageResource)
	{
		return presenter.buildBackgroundUrl((NetworkImageResource)imageResource);
	}
}
