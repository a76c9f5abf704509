/*
 * Declares the injection entry point for EventDetailFragment instances.
 */
package com.belmemex.mobile.guide.event;

public interface EventDetailFragment_GeneratedInjector {
  void injectEventDetailFragment(EventDetailFragment eventDetailFragment);
}
