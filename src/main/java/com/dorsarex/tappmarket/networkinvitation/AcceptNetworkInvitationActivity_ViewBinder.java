/*
 * Adapts ButterKnife's generic ViewBinder call to AcceptNetworkInvitationActivity: bind casts the
 * target and delegates to bindActivity, which wraps activity, finder and source in an
 * AcceptNetworkInvitationActivityUnbinder. Any other target type fails the cast.
 */
package com.dorsarex.tappmarket.networkinvitation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AcceptNetworkInvitationActivity_ViewBinder implements ViewBinder {

	public Unbinder bindActivity(Finder finder, AcceptNetworkInvitationActivity activity, Object source) {
		return new AcceptNetworkInvitationActivityUnbinder(activity, finder, source);
	}

	@Override
	public Unbinder bind(Finder finder, Object object, Object source) {
		return bindActivity(finder, (AcceptNetworkInvitationActivity) object, source);
	}
}
