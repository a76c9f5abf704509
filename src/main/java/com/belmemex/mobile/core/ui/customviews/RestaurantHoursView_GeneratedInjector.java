/*
 * Declares the hook a Dagger component calls to fill the injected fields of a RestaurantHoursView.
 */
package com.belmemex.mobile.core.ui.customviews;

public interface RestaurantHoursView_GeneratedInjector {
  void injectRestaurantHoursView(RestaurantHoursView restaurantHoursView);
}
