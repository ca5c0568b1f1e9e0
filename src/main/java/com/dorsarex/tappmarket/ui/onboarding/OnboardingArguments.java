/*
 * Packs a title int and a description int into a Bundle under fixed keys, and reads them back
 * through a wrapper.
 */
package com.dorsarex.tappmarket.ui.onboarding;

import android.os.Bundle;

public class OnboardingArguments {
private Bundle bundle;

private OnboardingArguments(Bundle bundle) {
this.bundle = bundle;
}

public static Bundle createArguments(int title, int description) {
Bundle bundle = new Bundle();
bundle.putInt("TITLE", title);
bundle.putInt("DESCRIPTION", description);
return bundle;
}

public static OnboardingArguments from(Bundle bundle) {
return new OnboardingArguments(bundle);
}

/**
 * Gives 0 when wrapped around a null bundle, and Bundle.getInt also gives 0 when the key is
 * absent.
 */
public int getTitle() {
return bundle != null ? bundle.getInt("TITLE") : 0;
}

public int getDescription() {
return bundle != null ? bundle.getInt("DESCRIPTION") : 0;
}
}
