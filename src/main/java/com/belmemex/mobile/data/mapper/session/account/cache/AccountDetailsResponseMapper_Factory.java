/*
 * Supplies AccountDetailsResponseMapper objects to Dagger without dependencies. The static
 * create() returns a single factory held in InstanceHolder, and get() constructs a new mapper on
 * every call.
 */
package com.belmemex.mobile.data.mapper.session.account.cache;

import dagger.internal.Factory;

public final class AccountDetailsResponseMapper_Factory implements Factory<AccountDetailsResponseMapper> {
  @Override
  public AccountDetailsResponseMapper get() {
    return newInstance();
  }

  public static AccountDetailsResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountDetailsResponseMapper newInstance() {
    return new AccountDetailsResponseMapper();
  }

  /**
   * INSTANCE is built lazily, the first time create() reads it.
   */
  private static final class InstanceHolder {
    private static final AccountDetailsResponseMapper_Factory INSTANCE = new AccountDetailsResponseMapper_Factory();
  }
}
