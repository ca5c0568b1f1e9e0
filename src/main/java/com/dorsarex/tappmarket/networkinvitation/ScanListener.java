package com.dorsarex.tappmarket.networkinvitation;

/**
 * Lets a scan notify its host that the scan view was dismissed.
 */
interface ScanListener
{
	void onDismiss();
}
