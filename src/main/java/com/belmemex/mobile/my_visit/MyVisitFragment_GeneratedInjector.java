/*
 * Declares the single hook through which a MyVisitFragment gets its fields injected.
 */
package com.belmemex.mobile.my_visit;

public interface MyVisitFragment_GeneratedInjector {
  void injectMyVisitFragment(MyVisitFragment myVisitFragment);
}
