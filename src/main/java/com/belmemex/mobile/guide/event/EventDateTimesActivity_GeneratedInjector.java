/*
 * Declares the member-injection entry point for EventDateTimesActivity instances.
 */
package com.belmemex.mobile.guide.event;

public interface EventDateTimesActivity_GeneratedInjector {
  void injectEventDateTimesActivity(EventDateTimesActivity eventDateTimesActivity);
}
