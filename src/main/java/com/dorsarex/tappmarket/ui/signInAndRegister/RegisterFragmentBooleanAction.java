/*
 * Adapts an RxJava Action1 callback to the register fragment: each emitted value is cast to
 * Boolean and passed to updatePasswordError.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import rx.functions.Action1;

final class RegisterFragmentBooleanAction implements Action1 {
	private final RegisterFragment registerFragment;

	private RegisterFragmentBooleanAction(RegisterFragment registerFragment) {
		this.registerFragment = registerFragment;
	}

	public static Action1 create(RegisterFragment registerFragment) {
		return new RegisterFragmentBooleanAction(registerFragment);
	}

	@Override
	public void call(Object isVisible) {
		// An emission that is not a Boolean throws ClassCastException here.
		registerFragment.updatePasswordError((Boolean) isVisible);
	}
}
