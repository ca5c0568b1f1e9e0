package com.dorsarex.tappmarket.networkinvitation;

/**
 * Callbacks for turning a progress indicator on and off; each implementation decides what is
 * shown.
 */
interface CreateEditCallbacks {
  void showProgress();

  void hideProgress();
}
