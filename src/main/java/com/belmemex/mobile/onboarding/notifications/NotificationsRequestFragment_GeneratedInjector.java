/*
 * Contract for filling the injected members of an existing NotificationsRequestFragment instance.
 */
package com.belmemex.mobile.onboarding.notifications;

public interface NotificationsRequestFragment_GeneratedInjector {
  void injectNotificationsRequestFragment(
      NotificationsRequestFragment notificationsRequestFragment);
}
