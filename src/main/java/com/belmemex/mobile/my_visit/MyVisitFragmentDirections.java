/*
 * Builds navigation actions for the visit screen: one local action to the account screen, and a
 * global login action taken from the main graph's directions.
 */
package com.belmemex.mobile.my_visit;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belmemex.mobile.NavMainDirections;

public class MyVisitFragmentDirections {
  private MyVisitFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionVisitToAccount() {
    // Carries only the action id, so no arguments go with this navigation.
    return new ActionOnlyNavDirections(com.belmemex.mobile.R.id.actionVisitToAccount);
  }

  @NonNull
  public static NavDirections actionGlobalLogin() {
    return NavMainDirections.actionGlobalLogin();
  }
}
