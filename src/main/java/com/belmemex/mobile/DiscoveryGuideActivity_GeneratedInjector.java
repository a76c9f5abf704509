/*
 * Declares one method that injects dependencies into a DiscoveryGuideActivity instance.
 */
package com.belmemex.mobile;

public interface DiscoveryGuideActivity_GeneratedInjector {
  void injectDiscoveryGuideActivity(DiscoveryGuideActivity discoveryGuideActivity);
}
