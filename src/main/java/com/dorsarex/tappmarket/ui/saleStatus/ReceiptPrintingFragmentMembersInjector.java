/*
 * Dagger members injector for ReceiptPrintingFragment. It keeps one provider per dependency, and
 * injectMembers assigns each provider's result to the matching fragment field. create is the
 * factory entry point and does nothing beyond calling the constructor. The fields are written
 * directly, so the fragment must keep them non-private and in this package.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.ui.bluetoothSearch.BluetoothController;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the fragment's four injected fields from their providers. Each field gets a fresh get() on
 * every injection.
 */
public final class ReceiptPrintingFragmentMembersInjector implements MembersInjector<ReceiptPrintingFragment> {
  private final Provider<ReceiptInfoLoader> loaderProvider;
  private final Provider<BluetoothController> bluetoothProvider;
  private final Provider<ReceiptBuilder> builderProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ReceiptPrintingFragmentMembersInjector(Provider<ReceiptInfoLoader> loaderProvider,
      Provider<BluetoothController> bluetoothProvider,
      Provider<ReceiptBuilder> builderProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider fails later,
    // inside injectMembers.
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
    assert bluetoothProvider != null;
    this.bluetoothProvider = bluetoothProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<ReceiptPrintingFragment> create(
      Provider<ReceiptInfoLoader> loaderProvider,
      Provider<BluetoothController> bluetoothProvider,
      Provider<ReceiptBuilder> builderProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ReceiptPrintingFragmentMembersInjector(loaderProvider, bluetoothProvider, builderProvider,
        analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(ReceiptPrintingFragment instance) {
    // A null fragment fails immediately here with a clear message, instead of at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment's field names differ from the types: printerManager holds the ReceiptBuilder.
    instance.receiptInfoLoader = loaderProvider.get();
    instance.bluetoothManager = bluetoothProvider.get();
    instance.printerManager = builderProvider.get();
    instance.analytics = analyticsTrackerProvider.get();
  }
}
