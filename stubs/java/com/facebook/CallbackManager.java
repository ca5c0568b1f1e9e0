/* Stand-in for the Facebook SDK's CallbackManager (see FacebookSdk.java). */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Always false, so no result is ever taken as handled; the SDK's manager
                    // returns true for a Facebook result it handles.
                    return false;
                }
            };
        }
    }
}
