/*
 * Supplies the single navigation action out of onboarding park selection: a new argument-free
 * ActionOnlyNavDirections that points at the guide.
 */
package com.belmemex.mobile.onboarding.park_selection;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belmemex.mobile.onboarding.R;

public class OnboardingParkSelectionFragmentDirections {
  private OnboardingParkSelectionFragmentDirections() {
  }

  public static NavDirections actionParkSelectionToGuide() {
    return new ActionOnlyNavDirections(R.id.actionParkSelectionToGuide);
  }
}
