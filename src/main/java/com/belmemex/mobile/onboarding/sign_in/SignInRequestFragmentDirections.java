/*
 * Supplies the two argument-free navigation actions out of the sign-in request screen, to the
 * guide or to park selection. Each call returns a new NavDirections object.
 */
package com.belmemex.mobile.onboarding.sign_in;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belmemex.mobile.onboarding.R;

public class SignInRequestFragmentDirections {
  private SignInRequestFragmentDirections() {
  }

  public static NavDirections actionSignInRequestToGuide() {
    return new ActionOnlyNavDirections(R.id.actionSignInRequestToGuide);
  }

  public static NavDirections actionSignInRequestToParkSelection() {
    return new ActionOnlyNavDirections(R.id.actionSignInRequestToParkSelection);
  }
}
