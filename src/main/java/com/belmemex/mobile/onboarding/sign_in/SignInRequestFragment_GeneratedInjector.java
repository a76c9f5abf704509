/*
 * Contract for filling the injected members of an existing SignInRequestFragment instance.
 */
package com.belmemex.mobile.onboarding.sign_in;

public interface SignInRequestFragment_GeneratedInjector {
  void injectSignInRequestFragment(SignInRequestFragment signInRequestFragment);
}
