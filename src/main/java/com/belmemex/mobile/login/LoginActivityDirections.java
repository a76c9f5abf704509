/*
 * Exposes the global login navigation action under this class, so login-package callers reach it
 * through LoginActivityDirections.
 */
package com.belmemex.mobile.login;

import androidx.navigation.NavDirections;

import com.belmemex.mobile.NavMainDirections;

public class LoginActivityDirections {
  private LoginActivityDirections() {
  }

  public static NavDirections actionGlobalLogin() {
    return NavMainDirections.actionGlobalLogin();
  }
}
