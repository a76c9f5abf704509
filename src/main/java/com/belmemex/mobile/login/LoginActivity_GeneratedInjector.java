/*
 * Declares the hook through which a component injects fields into a LoginActivity.
 */
package com.belmemex.mobile.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity activity);
}
