/*
 * Declares the single method through which a PoiCalloutView gets its injected members.
 */
package com.belmemex.maps.poi;

public interface PoiCalloutView_GeneratedInjector {
  void injectPoiCalloutView(PoiCalloutView poiCalloutView);
}
