/*
 * Declares the one method a component calls to fill a ScheduleFragment's injected fields.
 */
package com.belmemex.mobile.guide.schedule;

public interface ScheduleFragment_GeneratedInjector {
  void injectScheduleFragment(ScheduleFragment scheduleFragment);
}
