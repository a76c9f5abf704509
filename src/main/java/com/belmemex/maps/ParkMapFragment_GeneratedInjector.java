/*
 * Declares the injection entry point that fills a ParkMapFragment's dependencies.
 */
package com.belmemex.maps;

public interface ParkMapFragment_GeneratedInjector {
    void injectParkMapFragment(ParkMapFragment parkMapFragment);
}
