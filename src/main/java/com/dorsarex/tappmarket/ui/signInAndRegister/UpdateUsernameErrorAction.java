/*
 * Adapts SignInFragment to a raw Action1, so a stream of username flags drives the username
 * field's error state, each item going straight to the fragment.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;


import rx.functions.Action1;

/**
 * Each emitted item is cast to Boolean and passed to updateUsernameError. Items of any other type
 * throw ClassCastException.
 */
final class UpdateUsernameErrorAction implements Action1 {
  private final SignInFragment fragment;

  private UpdateUsernameErrorAction(SignInFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The raw Action1 type lets this plug into any Observable's subscribe or doOnNext without
   * generic type matching.
   */
  public static Action1 create(SignInFragment fragment) {
    return new UpdateUsernameErrorAction(fragment);
  }

  @Override
  public void call(Object usernameTextNotEmpty) {
    fragment.updateUsernameError((Boolean) usernameTextNotEmpty);
  }
}
