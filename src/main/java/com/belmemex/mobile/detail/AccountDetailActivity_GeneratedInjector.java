/*
 * Declares the method through which Dagger injects an AccountDetailActivity.
 */
package com.belmemex.mobile.detail;

public interface AccountDetailActivity_GeneratedInjector {
  void injectAccountDetailActivity(AccountDetailActivity accountDetailActivity);
}
