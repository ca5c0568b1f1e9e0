/*
 * Binds a HockeyAppManager to an Activity so that crash-manager registration can be queued as a
 * Runnable and run later; HockeyAppManager posts one of these when an activity stops.
 */
package com.dorsarex.tappmarket.util;

import android.app.Activity;

final class CrashRegistrationTask implements Runnable {
  private final HockeyAppManager owner;
  private final Activity activity;

  private CrashRegistrationTask(HockeyAppManager owner, Activity activity) {
    this.owner = owner;
    this.activity = activity;
  }

  public static Runnable create(HockeyAppManager owner, Activity activity) {
    return new CrashRegistrationTask(owner, activity);
  }

  @Override
  public void run() {
    owner.registerCrashManager(activity);
  }
}
