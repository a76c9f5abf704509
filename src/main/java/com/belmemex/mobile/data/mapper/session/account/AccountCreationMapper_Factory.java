/*
 * Supplies AccountCreationMapper objects to Dagger. The mapper needs no dependencies, so create()
 * returns one shared factory, while get() still builds a new mapper each time.
 */
package com.belmemex.mobile.data.mapper.session.account;

import dagger.internal.Factory;

public final class AccountCreationMapper_Factory implements Factory<AccountCreationMapper> {
  @Override
  public AccountCreationMapper get() {
    return newInstance();
  }

  public static AccountCreationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountCreationMapper newInstance() {
    return new AccountCreationMapper();
  }

  /**
   * This holder class defers building INSTANCE until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final AccountCreationMapper_Factory INSTANCE = new AccountCreationMapper_Factory();
  }
}
