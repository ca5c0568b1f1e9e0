/*
 * Action1 that hands each emitted SupportInstruction to SupportFragment.showInstruction, so a
 * subscription can drive what the fragment displays.
 */
package com.dorsarex.tappmarket.ui.support;

import com.dorsarex.tappmarket.models.support.SupportInstruction;

import rx.functions.Action1;

final class SupportFragmentInstructionAction implements Action1 {
  private final SupportFragment fragment;

  private SupportFragmentInstructionAction(SupportFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(SupportFragment fragment) {
    return new SupportFragmentInstructionAction(fragment);
  }

  @Override
  public void call(Object instruction) {
    // Null passes the cast and reaches showInstruction unchanged; values of any other type throw
    // ClassCastException.
    this.fragment.showInstruction((SupportInstruction) instruction);
  }
}
