/*
 * Declares the injection entry points that fill the dependencies of the register fragment, the
 * sign-in/register activity and the complete-registration fragment.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

interface RegistrationComponent {
  void injectRegisterFragment(RegisterFragment registerFragment);

  void injectSignInRegisterActivity(SignInRegisterActivity signInRegisterActivity);

  void injectCompleteRegistrationFragment(CompleteRegistrationFragment completeRegistrationFragment);
}
