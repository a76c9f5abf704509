/*
 * Declares the single method through which a ParkSelectionFragment receives its injected members.
 */
package com.belmemex.mobile.core.park_selection;

public interface ParkSelectionFragment_GeneratedInjector {
  void injectParkSelectionFragment(ParkSelectionFragment parkSelectionFragment);
}
