/*
 * Empty final marker class that declares no members and holds no state.
 */
package com.belmemex.mobile;

public final class BelmeMexDiscoveryGuideApp_ComponentTreeDeps {
}
