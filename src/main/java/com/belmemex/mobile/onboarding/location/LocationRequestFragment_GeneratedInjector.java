/*
 * Contract for filling the injected members of an existing LocationRequestFragment instance.
 */
package com.belmemex.mobile.onboarding.location;

public interface LocationRequestFragment_GeneratedInjector {
  void injectLocationRequestFragment(LocationRequestFragment locationRequestFragment);
}
