/*
 * Runnable that only runs the wrapped callback. The loader posts it with the scan-start callback
 * before reading contacts.
 */
package com.dorsarex.tappmarket.networkinvitation;

final class StartRunnable implements Runnable
{
	private final Runnable delegate;

	private StartRunnable(Runnable onScanStart)
	{
		this.delegate = onScanStart;
	}

	public static Runnable create(Runnable onScanStart)
	{
		return new StartRunnable(onScanStart);
	}

	@Override
	public void run()
	{
		delegate.run();
	}
}
