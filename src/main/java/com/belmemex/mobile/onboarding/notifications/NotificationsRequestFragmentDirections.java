/*
 * Supplies argument-free navigation actions out of the notifications request screen, toward
 * sign-in, guide or park selection. Each call builds a new ActionOnlyNavDirections around a fixed
 * action id.
 */
package com.belmemex.mobile.onboarding.notifications;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belmemex.mobile.onboarding.R;

public class NotificationsRequestFragmentDirections {
  /**
   * Never instantiated; callers use only the static methods.
   */
  private NotificationsRequestFragmentDirections() {
  }

  public static NavDirections actionNotificationsRequestToSignInRequest() {
    return new ActionOnlyNavDirections(R.id.actionNotificationsRequestToSignInRequest);
  }

  public static NavDirections actionNotificationsRequestToGuide() {
    return new ActionOnlyNavDirections(R.id.actionNotificationsRequestToGuide);
  }

  public static NavDirections actionNotificationsRequestToParkSelection() {
    return new ActionOnlyNavDirections(R.id.actionNotificationsRequestToParkSelection);
  }
}
