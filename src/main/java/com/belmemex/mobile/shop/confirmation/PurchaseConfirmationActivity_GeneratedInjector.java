/*
 * Member-injection entry point a Dagger component uses for PurchaseConfirmationActivity.
 */
package com.belmemex.mobile.shop.confirmation;

public interface PurchaseConfirmationActivity_GeneratedInjector {
  void injectPurchaseConfirmationActivity(
      PurchaseConfirmationActivity purchaseConfirmationActivity);
}
