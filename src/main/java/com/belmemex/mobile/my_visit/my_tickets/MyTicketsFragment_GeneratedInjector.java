package com.belmemex.mobile.my_visit.my_tickets;

// Injects the dependencies of MyTicketsFragment.
public interface MyTicketsFragment_GeneratedInjector {
  /**
   * Called once by the injection framework to fill the fragment's injected members.
   */
  void injectMyTicketsFragment(MyTicketsFragment myTicketsFragment);
}
