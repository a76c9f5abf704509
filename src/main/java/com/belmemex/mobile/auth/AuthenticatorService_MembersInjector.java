/*
 * Fills an AuthenticatorService's authenticator field. injectMembers fetches one
 * AccountAuthenticator from the stored provider and passes it, together with the service, to
 * injectAuthenticator, which writes the field directly.
 */
package com.belmemex.mobile.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthenticatorService_MembersInjector implements MembersInjector<AuthenticatorService> {
  private final Provider<AccountAuthenticator> authenticatorProvider;

  public AuthenticatorService_MembersInjector(
      Provider<AccountAuthenticator> authenticatorProvider) {
    this.authenticatorProvider = authenticatorProvider;
  }

  public static MembersInjector<AuthenticatorService> create(
      Provider<AccountAuthenticator> authenticatorProvider) {
    return new AuthenticatorService_MembersInjector(authenticatorProvider);
  }

  @Override
  public void injectMembers(AuthenticatorService instance) {
    injectAuthenticator(instance, authenticatorProvider.get());
  }

  public static void injectAuthenticator(AuthenticatorService instance,
      AccountAuthenticator authenticator) {
    // Because the field is assigned directly, it cannot be private. The service sees whatever that
    // field held before injection until this method runs.
    instance.authenticator = authenticator;
  }
}
