package com.belmemex.mobile.my_visit.passes;

// Injects the dependencies of AddPassFragment.
public interface AddPassFragment_GeneratedInjector {
  /**
   * Called once by the injection framework to fill the fragment's injected members.
   */
  void injectAddPassFragment(AddPassFragment addPassFragment);
}
