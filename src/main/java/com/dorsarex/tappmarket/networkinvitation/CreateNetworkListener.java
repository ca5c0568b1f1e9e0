/*
 * Lets the join fragment hand creating a network over to its host.
 */
package com.dorsarex.tappmarket.networkinvitation;

/**
 * Lets the join fragment ask its host to open the create network form.
 */
interface CreateNetworkListener
{
	void createNetwork();
}
