/*
 * Declares one method that injects dependencies into a BelmeMexDiscoveryGuideApp instance.
 */
package com.belmemex.mobile;

public interface BelmeMexDiscoveryGuideApp_GeneratedInjector {
  void injectBelmeMexDiscoveryGuideApp(BelmeMexDiscoveryGuideApp belmeMexDiscoveryGuideApp);
}
