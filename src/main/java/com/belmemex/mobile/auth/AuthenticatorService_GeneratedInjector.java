package com.belmemex.mobile.auth;

/**
 * Declares the single hook a component implements to inject an AuthenticatorService.
 */
public interface AuthenticatorService_GeneratedInjector {
  void injectAuthenticatorService(AuthenticatorService authenticatorService);
}
