/*
 * Wraps one AceInsuranceActivity so that hiding its insurance header can be handed to any code
 * that takes a Runnable. Instances come only from create, because the constructor is private.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

/**
 * Runnable that calls the activity's hideInsuranceHeader when it runs, on whichever thread runs it.
 */
final class AceInsuranceHideHeaderRunnable implements Runnable {
  private final AceInsuranceActivity activity;

  private AceInsuranceHideHeaderRunnable(AceInsuranceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.hideInsuranceHeader();
  }

  public static Runnable create(AceInsuranceActivity activity) {
    return new AceInsuranceHideHeaderRunnable(activity);
  }
}
