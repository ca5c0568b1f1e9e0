package com.dorsarex.tappmarket.networkinvitation;

/**
 * Callbacks for turning the host's action button on and off.
 */
interface CreateEditCallbacks {
  void disableActionButton();

  void enableActionButton();
}
