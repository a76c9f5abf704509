/*
 * Creates navigation directions; actionGlobalLogin carries only the action id
 * R.id.actionGlobalLogin and no arguments.
 */
package com.belmemex.mobile;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class NavMainDirections {
  private NavMainDirections() {
  }

  public static NavDirections actionGlobalLogin() {
    return new ActionOnlyNavDirections(R.id.actionGlobalLogin);
  }
}
