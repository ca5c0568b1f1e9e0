/*
 * Adapts ButterKnife's generic ViewBinder call to CreateEditJoinNetworkActivity: bind casts the
 * target and delegates to bindActivity, which wraps activity, finder and source in a
 * CreateEditJoinNetworkActivity_Unbinder.
 */
package com.dorsarex.tappmarket.networkinvitation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateEditJoinNetworkActivity_ViewBinder implements ViewBinder {

	public Unbinder bindActivity(Finder finder, CreateEditJoinNetworkActivity activity, Object source) {
		return new CreateEditJoinNetworkActivity_Unbinder<>(activity, finder, source);
	}

	@Override
	public Unbinder bind(Finder finder, Object object, Object source) {
		return bindActivity(finder, (CreateEditJoinNetworkActivity) object, source);
	}
}
