/*
 * Declares one method that injects dependencies into an AccountCreationActivity instance.
 */
package com.belmemex.mobile.signup;

public interface AccountCreationActivity_GeneratedInjector {
  void injectAccountCreationActivity(AccountCreationActivity accountCreationActivity);
}
