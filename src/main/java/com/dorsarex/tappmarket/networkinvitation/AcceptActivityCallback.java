/*
 * Callback contract that receives an AcceptNetworkInvitationActivity to bind to.
 */
package com.dorsarex.tappmarket.networkinvitation;

interface AcceptActivityCallback
{
	void bindActivity(AcceptNetworkInvitationActivity activity);
}
