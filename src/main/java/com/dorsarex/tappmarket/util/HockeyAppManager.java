/*
 * Turns activity lifecycle callbacks into HockeyApp work without calling the SDK from inside the
 * callback. Each callback wraps the matching package-private method in a small Runnable and hands
 * it to TappMarketApplication.post. Start registers for updates, pause registers metrics, stop
 * registers crash reporting, and reset unregisters updates.
 */
package com.dorsarex.tappmarket.util;

import android.app.Activity;

import com.dorsarex.tappmarket.application.TappMarketApplication;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.CrashManagerListener;
import net.hockeyapp.android.UpdateManager;
import net.hockeyapp.android.metrics.MetricsManager;

public class HockeyAppManager implements ActivityCallbacks {
  private boolean isHockeyEnabled() {
    // A string literal is never null, so this always returns true and every guarded SDK call runs.
    return "YOUR_HOCKEYAPP_APP_ID" != null;
  }

  @Override
  public void reset() {
    TappMarketApplication.post(UpdateUnregistrationTask.create(this), false);
  }

  @Override
  public void onActivityStarted(Activity activity) {
    TappMarketApplication.post(UpdateRegistrationTask.create(this, activity), false);
  }

  void unregisterUpdates() {
    if (isHockeyEnabled()) {
      UpdateManager.unregister();
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {
    TappMarketApplication.post(MetricsRegistrationTask.create(this, activity), false);
  }

  @Override
  public void onActivityStopped(Activity activity) {
    TappMarketApplication.post(CrashRegistrationTask.create(this, activity), false);
  }

  void registerCrashManager(Activity activity) {
    if (isHockeyEnabled()) {
      // The listener's shouldAutoUploadCrashes() returns true, and it is passed on to CrashManager.register as is.
      CrashManager.register(activity, "YOUR_HOCKEYAPP_APP_ID", new CrashManagerListener() {
        @Override
        public boolean shouldAutoUploadCrashes() {
          return true;
        }
      });
    }
  }

  void registerMetrics(Activity activity) {
    if (isHockeyEnabled()) {
      // Metrics are registered against the Application rather than the Activity.
      MetricsManager.register(activity.getApplication(), "YOUR_HOCKEYAPP_APP_ID");
    }
  }

  void registerUpdateManager(Activity activity) {
    if (isHockeyEnabled()) {
      UpdateManager.register(activity, "YOUR_HOCKEYAPP_APP_ID");
    }
  }
}
