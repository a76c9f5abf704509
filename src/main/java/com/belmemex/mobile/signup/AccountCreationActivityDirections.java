/*
 * Hands account creation the app's global login navigation action by returning
 * NavMainDirections.actionGlobalLogin unchanged.
 */
package com.belmemex.mobile.signup;

import androidx.navigation.NavDirections;

import com.belmemex.mobile.NavMainDirections;

public class AccountCreationActivityDirections {
  private AccountCreationActivityDirections() {
  }

  public static NavDirections actionGlobalLogin() {
    return NavMainDirections.actionGlobalLogin();
  }
}
