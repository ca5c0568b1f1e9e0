/*
 * Runnable that only runs the wrapped callback. The loader posts it with the scan-end callback
 * after loading completes normally.
 */
package com.dorsarex.tappmarket.networkinvitation;

final class FinishRunnable implements Runnable
{
	private final Runnable delegate;

	private FinishRunnable(Runnable onScanStart)
	{
		this.delegate = onScanStart;
	}

	public static Runnable create(Runnable onScanStart)
	{
		return new FinishRunnable(onScanStart);
	}

	@Override
	public void run()
	{
		delegate.run();
	}
}
