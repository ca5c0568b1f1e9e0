/*
 * Supplies ReceiptBuilder instances to Dagger by delegating to ReceiptModule.provideBuilder. The
 * shown module returns a fresh builder on every get.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiptBuilderFactory implements Factory<ReceiptBuilder> {
  private final ReceiptModule module;

  public ReceiptBuilderFactory(ReceiptModule module) {
    // This check runs only when JVM assertions are enabled; otherwise a null module surfaces later
    // as a NullPointerException.
    assert module != null;
    this.module = module;
  }

  public static Factory<ReceiptBuilder> create(ReceiptModule module) {
    return new ReceiptBuilderFactory(module);
  }

  public ReceiptBuilder getBuilder() {
    // A null from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReceiptBuilder get() {
    return getBuilder();
  }
}
