/*
 * Holds typed references to the views of the list_item_annual_pass layout, whose root is a
 * CardView. Callers either inflate the layout with one of the two inflate overloads or hand an
 * already inflated view to bind, and both paths end in bind. bind looks up each required child by
 * id and passes them all to the private constructor. If any child is missing, bind throws instead
 * of returning a partly filled binding, so every public field is non-null once an instance exists.
 */
package com.belmemex.mobile.my_visit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.my_visit.R;

public final class ListItemAnnualPassBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is narrowed from View to CardView
   * for callers that need card methods.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier heroBarrier;

  @NonNull
  public final View heroColor;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView memberNumberLabel;

  @NonNull
  public final ImageView passBarcode;

  @NonNull
  public final TextView passBarcodeNumber;

  @NonNull
  public final TextView passExpirationDate;

  @NonNull
  public final TextView passStatus;

  @NonNull
  public final TextView passholderName;

  private ListItemAnnualPassBinding(@NonNull CardView rootView, @NonNull Barrier heroBarrier,
      @NonNull View heroColor, @NonNull TextView label, @NonNull TextView memberNumberLabel,
      @NonNull ImageView passBarcode, @NonNull TextView passBarcodeNumber,
      @NonNull TextView passExpirationDate, @NonNull TextView passStatus,
      @NonNull TextView passholderName) {
    this.rootView = rootView;
    this.heroBarrier = heroBarrier;
    this.heroColor = heroColor;
    this.label = label;
    this.memberNumberLabel = memberNumberLabel;
    this.passBarcode = passBarcode;
    this.passBarcodeNumber = passBarcodeNumber;
    this.passExpirationDate = passExpirationDate;
    this.passStatus = passStatus;
    this.passholderName = passholderName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAnnualPassBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to build layout params for the root, so
    // the root's own layout attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAnnualPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so parent only
    // supplies layout params here. Attaching is done separately in the next step. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.list_item_annual_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAnnualPassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first missing view, jumping past the constructor
    // to the error path. id still holds the failed id, so only that first view is reported even if
    // several are absent.
    missingId: {
      id = R.id.hero_barrier;
      Barrier heroBarrier = ViewBindings.findChildViewById(rootView, id);
      if (heroBarrier == null) {
        break missingId;
      }

      id = R.id.hero_color;
      View heroColor = ViewBindings.findChildViewById(rootView, id);
      if (heroColor == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.member_number_label;
      TextView memberNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (memberNumberLabel == null) {
        break missingId;
      }

      id = R.id.pass_barcode;
      ImageView passBarcode = ViewBindings.findChildViewById(rootView, id);
      if (passBarcode == null) {
        break missingId;
      }

      id = R.id.pass_barcode_number;
      TextView passBarcodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (passBarcodeNumber == null) {
        break missingId;
      }

      id = R.id.pass_expiration_date;
      TextView passExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (passExpirationDate == null) {
        break missingId;
      }

      id = R.id.pass_status;
      TextView passStatus = ViewBindings.findChildViewById(rootView, id);
      if (passStatus == null) {
        break missingId;
      }

      id = R.id.passholder_name;
      TextView passholderName = ViewBindings.findChildViewById(rootView, id);
      if (passholderName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type throws
      // ClassCastException here.
      return new ListItemAnnualPassBinding((CardView) rootView, heroBarrier, heroColor, label,
          memberNumberLabel, passBarcode, passBarcodeNumber, passExpirationDate, passStatus,
          passholderName);
    }
    // getResourceName turns the numeric id into its full name, for example ending in
    // id/pass_status when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
