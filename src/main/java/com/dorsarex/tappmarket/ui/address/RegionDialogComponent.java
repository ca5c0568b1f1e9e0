/*
 * Injection entry point whose inject method fills a RegionDialogFragment's dependencies.
 */
package com.dorsarex.tappmarket.ui.address;

public interface RegionDialogComponent {
	void inject(RegionDialogFragment fragment);
}
