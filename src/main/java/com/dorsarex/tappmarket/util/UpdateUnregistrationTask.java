/*
 * Queued Runnable that calls unregisterUpdates on its HockeyAppManager when run; the manager posts
 * one from reset.
 */
package com.dorsarex.tappmarket.util;

final class UpdateUnregistrationTask implements Runnable {
  private final HockeyAppManager owner;

  private UpdateUnregistrationTask(HockeyAppManager owner) {
    this.owner = owner;
  }

  public static Runnable create(HockeyAppManager owner) {
    return new UpdateUnregistrationTask(owner);
  }

  @Override
  public void run() {
    owner.unregisterUpdates();
  }
}
