/*
 * Declares the single method through which a PointOfInterestDetailFragment gets its injected
 * members.
 */
package com.belmemex.maps.poi.detail;

public interface PointOfInterestDetailFragment_GeneratedInjector {
  void injectPointOfInterestDetailFragment(PointOfInterestDetailFragment pointOfInterestDetailFragment);
}
