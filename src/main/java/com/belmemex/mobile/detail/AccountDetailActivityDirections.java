/*
 * Gives the account detail screen its global login navigation action by delegating to
 * NavMainDirections.actionGlobalLogin().
 */
package com.belmemex.mobile.detail;

import androidx.navigation.NavDirections;

import com.belmemex.mobile.NavMainDirections;

public class AccountDetailActivityDirections {

  private AccountDetailActivityDirections() {
  }

  public static NavDirections actionGlobalLogin() {
    return NavMainDirections.actionGlobalLogin();
  }
}
