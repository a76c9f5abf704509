/*
 * Exposes navigation actions for the tickets screen; the login action simply delegates to the
 * app-wide navigation graph's global action.
 */
package com.belmemex.mobile.my_visit.my_tickets;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belmemex.mobile.NavMainDirections;

public class MyTicketsFragmentDirections {
  private MyTicketsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalLogin() {
    return NavMainDirections.actionGlobalLogin();
  }
}
