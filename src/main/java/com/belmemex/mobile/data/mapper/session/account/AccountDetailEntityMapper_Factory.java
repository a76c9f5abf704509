/*
 * Supplies AccountDetailEntityMapper objects to Dagger with no dependencies. create() hands back
 * one shared factory, and each get() or newInstance() call constructs a separate mapper.
 */
package com.belmemex.mobile.data.mapper.session.account;

import dagger.internal.Factory;

public final class AccountDetailEntityMapper_Factory implements Factory<AccountDetailEntityMapper> {
  @Override
  public AccountDetailEntityMapper get() {
    return newInstance();
  }

  public static AccountDetailEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountDetailEntityMapper newInstance() {
    return new AccountDetailEntityMapper();
  }

  /**
   * JVM class initialization builds INSTANCE once, on first access, and makes it visible fully
   * built to all threads.
   */
  private static final class InstanceHolder {
    private static final AccountDetailEntityMapper_Factory INSTANCE = new AccountDetailEntityMapper_Factory();
  }
}
