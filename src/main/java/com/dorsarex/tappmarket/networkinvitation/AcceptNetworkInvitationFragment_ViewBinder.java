/*
 * Adapts ButterKnife's generic ViewBinder call to AcceptNetworkInvitationFragment: bind casts the
 * target and delegates to bindFragment, which wraps fragment, finder and source in an
 * AcceptNetworkInvitationFragmentBinding.
 */
package com.dorsarex.tappmarket.networkinvitation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AcceptNetworkInvitationFragment_ViewBinder implements ViewBinder {

	public Unbinder bindFragment(Finder finder, AcceptNetworkInvitationFragment fragment, Object source) {
		return new AcceptNetworkInvitationFragmentBinding(fragment, finder, source);
	}

	@Override
	public Unbinder bind(Finder finder, Object object, Object source) {
		return bindFragment(finder, (AcceptNetworkInvitationFragment) object, source);
	}
}
