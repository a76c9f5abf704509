/*
 * Builds MyTicketsViewModel instances from three dependency providers. The constructor or create
 * only stores the providers; each get call then resolves all three and passes them to newInstance,
 * which calls the view model constructor. newInstance can also be called directly with
 * dependencies already in hand.
 */
package com.belmemex.mobile.my_visit.my_tickets;

import com.belmemex.mobile.domain.interactor.ecomm.GetOrderHistory;
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState;
import com.belmemex.mobile.domain.interactor.session.GetActiveUser;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyTicketsViewModel_Factory implements Factory<MyTicketsViewModel> {
  private final Provider<GetActiveUser> getActiveUserProvider;

  private final Provider<GetOrderHistory> getOrderHistoryProvider;

  private final Provider<DetermineLoggedInState> getLoggedInStateProvider;

  public MyTicketsViewModel_Factory(Provider<GetActiveUser> getActiveUserProvider,
      Provider<GetOrderHistory> getOrderHistoryProvider,
      Provider<DetermineLoggedInState> getLoggedInStateProvider) {
    this.getActiveUserProvider = getActiveUserProvider;
    this.getOrderHistoryProvider = getOrderHistoryProvider;
    this.getLoggedInStateProvider = getLoggedInStateProvider;
  }

  @Override
  public MyTicketsViewModel get() {
    // Providers are resolved on every call, in constructor order, so each get returns a new view
    // model; argument order must match the view model constructor.
    return newInstance(getActiveUserProvider.get(), getOrderHistoryProvider.get(), getLoggedInStateProvider.get());
  }

  public static MyTicketsViewModel_Factory create(Provider<GetActiveUser> getActiveUserProvider,
      Provider<GetOrderHistory> getOrderHistoryProvider,
      Provider<DetermineLoggedInState> getLoggedInStateProvider) {
    return new MyTicketsViewModel_Factory(getActiveUserProvider, getOrderHistoryProvider, getLoggedInStateProvider);
  }

  // Kept separate from get so callers holding resolved dependencies can skip the providers.
  public static MyTicketsViewModel newInstance(GetActiveUser getActiveUser,
      GetOrderHistory getOrderHistory, DetermineLoggedInState getLoggedInState) {
    return new MyTicketsViewModel(getActiveUser, getOrderHistory, getLoggedInState);
  }
}
