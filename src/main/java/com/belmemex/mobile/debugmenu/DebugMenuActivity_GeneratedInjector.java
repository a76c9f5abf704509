/*
 * Declares the method a Hilt component implements to inject a DebugMenuActivity's fields.
 */
package com.belmemex.mobile.debugmenu;

public interface DebugMenuActivity_GeneratedInjector {
  void injectDebugMenuActivity(DebugMenuActivity debugMenuActivity);
}
