/*
 * Supplies the navigation actions that lead away from the location request screen, one static
 * method per target screen. Each call returns a new ActionOnlyNavDirections that carries only an
 * action id and no arguments, for a NavController to resolve against the current destination.
 */
package com.belmemex.mobile.onboarding.location;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belmemex.mobile.onboarding.R;

public class LocationRequestFragmentDirections {
  /**
   * Private, so the class only holds static methods and is never instantiated.
   */
  private LocationRequestFragmentDirections() {
  }

  public static NavDirections actionLocationRequestToNotificationsRequest() {
    return new ActionOnlyNavDirections(R.id.actionLocationRequestToNotificationsRequest);
  }

  public static NavDirections actionLocationRequestToSignInRequest() {
    return new ActionOnlyNavDirections(R.id.actionLocationRequestToSignInRequest);
  }

  public static NavDirections actionLocationRequestToGuide() {
    return new ActionOnlyNavDirections(R.id.actionLocationRequestToGuide);
  }

  public static NavDirections actionLocationRequestToParkSelection() {
    return new ActionOnlyNavDirections(R.id.actionLocationRequestToParkSelection);
  }
}
