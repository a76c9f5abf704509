/*
 * Binds the purchase-confirmation layout, a ConstraintLayout root, to its close button,
 * order-number text and view-purchase button. inflate creates the tree and passes it to bind,
 * which looks up the three children in order and either returns a binding holding all of them or
 * throws naming the first one missing.
 */
package com.belmemex.mobile.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.shop.R;

public final class ActivityPurchaseConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final TextView orderConfirmationNumber;

  @NonNull
  public final AppCompatButton viewPurchaseCta;

  private ActivityPurchaseConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull TextView orderConfirmationNumber,
      @NonNull AppCompatButton viewPurchaseCta) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.orderConfirmationNumber = orderConfirmationNumber;
    this.viewPurchaseCta = viewPurchaseCta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root while parent still sizes its layout
    // params, and addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_purchase_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id and then breaks out on null, so the code after this block
    // runs only on failure.
    missingId: {
      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Example: if closeButton is found but this lookup returns null, id keeps
      // R.id.orderConfirmationNumber, the thrown message names it, and viewPurchaseCta is never
      // searched.
      id = R.id.orderConfirmationNumber;
      TextView orderConfirmationNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationNumber == null) {
        break missingId;
      }

      id = R.id.viewPurchaseCta;
      AppCompatButton viewPurchaseCta = ViewBindings.findChildViewById(rootView, id);
      if (viewPurchaseCta == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ActivityPurchaseConfirmationBinding((ConstraintLayout) rootView, closeButton,
          orderConfirmationNumber, viewPurchaseCta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
