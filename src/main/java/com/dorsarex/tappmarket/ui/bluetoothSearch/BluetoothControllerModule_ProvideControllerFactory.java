/*
 * Adapts BluetoothControllerModule to a factory whose get returns a controller from the module and
 * refuses a null result.
 */
package com.dorsarex.tappmarket.ui.bluetoothSearch;

public final class BluetoothControllerModule_ProvideControllerFactory implements dagger.internal.Factory {
    private final BluetoothControllerModule module;

    public BluetoothControllerModule_ProvideControllerFactory(BluetoothControllerModule module) {
        // The assert runs only when the JVM has assertions enabled; otherwise a null module is
        // stored and fails at first use.
        assert module != null;
        this.module = module;
    }

    public static dagger.internal.Factory<BluetoothController> create(BluetoothControllerModule module) {
        return new BluetoothControllerModule_ProvideControllerFactory(module);
    }

    public BluetoothController provideController() {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideController(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideController();
    }
}
