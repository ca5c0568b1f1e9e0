/*
 * Runnable that only runs the wrapped callback. The loader posts it with the scan-end callback
 * when loading throws.
 */
package com.dorsarex.tappmarket.networkinvitation;

final class FailRunnable implements Runnable
{
	private final Runnable delegate;

	private FailRunnable(Runnable onScanStart)
	{
		this.delegate = onScanStart;
	}

	public static Runnable create(Runnable onScanStart)
	{
		return new FailRunnable(onScanStart);
	}

	@Override
	public void run()
	{
		delegate.run();
	}
}
