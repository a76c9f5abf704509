/*
 * Declares the hook a component implements to inject a GuideFragment.
 */
package com.belmemex.mobile.guide;

public interface GuideFragment_GeneratedInjector {
  void injectGuideFragment(GuideFragment guideFragment);
}
