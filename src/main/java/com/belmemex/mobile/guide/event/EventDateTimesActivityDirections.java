/*
 * Exposes the global login navigation action for this screen by delegating to NavMainDirections;
 * the class cannot be instantiated.
 */
package com.belmemex.mobile.guide.event;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belmemex.mobile.NavMainDirections;

public class EventDateTimesActivityDirections {
  private EventDateTimesActivityDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalLogin() {
    return NavMainDirections.actionGlobalLogin();
  }
}
