/*
 * Holds typed references to the twelve child views of the list_item_order_item layout, whose root
 * is a CardView. The views cover the order number and date with their labels, the attendee name,
 * the item description, a barcode image with its number, a confirmation block and a divider. Both
 * inflate overloads end in bind, which also works on an existing view. bind fetches each child by
 * id and hands them to the private constructor. Every field is non-null in any returned instance,
 * because a missing child makes bind throw.
 */
package com.belmemex.mobile.my_visit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.my_visit.R;

public final class ListItemOrderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView attendeeName;

  @NonNull
  public final LinearLayout confirmationLayout;

  @NonNull
  public final AppCompatTextView confirmationNumberText;

  @NonNull
  public final AppCompatTextView confirmationTitle;

  /**
   * Typed as a plain View, so the layout may use any view class for this id without breaking the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView itemBarcode;

  @NonNull
  public final TextView itemBarcodeNumber;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderDateLabel;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderNumberLabel;

  /**
   * The argument order must match the call at the end of bind. Many parameters share the TextView
   * type, so swapping two of them still compiles but binds the wrong views.
   */
  private ListItemOrderItemBinding(@NonNull CardView rootView, @NonNull TextView attendeeName,
      @NonNull LinearLayout confirmationLayout,
      @NonNull AppCompatTextView confirmationNumberText,
      @NonNull AppCompatTextView confirmationTitle, @NonNull View divider,
      @NonNull ImageView itemBarcode, @NonNull TextView itemBarcodeNumber,
      @NonNull TextView itemDescription, @NonNull TextView orderDate,
      @NonNull TextView orderDateLabel, @NonNull TextView orderNumber,
      @NonNull TextView orderNumberLabel) {
    this.rootView = rootView;
    this.attendeeName = attendeeName;
    this.confirmationLayout = confirmationLayout;
    this.confirmationNumberText = confirmationNumberText;
    this.confirmationTitle = confirmationTitle;
    this.divider = divider;
    this.itemBarcode = itemBarcode;
    this.itemBarcodeNumber = itemBarcodeNumber;
    this.itemDescription = itemDescription;
    this.orderDate = orderDate;
    this.orderDateLabel = orderDateLabel;
    this.orderNumber = orderNumber;
    this.orderNumberLabel = orderNumberLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, so its own layout size
    // attributes are not applied until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, so the inflater only borrows parent's layout params.
    // Adding to parent is a separate step and requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws after the root was already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ListItemOrderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve lookups run in the order of the fields. Each null breaks out with id left at the
    // failing lookup, so a layout missing both orderDate and orderNumber reports only orderDate,
    // since orderDate is checked first.
    missingId: {
      id = R.id.attendeeName;
      TextView attendeeName = ViewBindings.findChildViewById(rootView, id);
      if (attendeeName == null) {
        break missingId;
      }

      id = R.id.confirmationLayout;
      LinearLayout confirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmationLayout == null) {
        break missingId;
      }

      id = R.id.confirmationNumberText;
      AppCompatTextView confirmationNumberText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationNumberText == null) {
        break missingId;
      }

      id = R.id.confirmationTitle;
      AppCompatTextView confirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTitle == null) {
        break missingId;
      }

      // This is the only lookup whose result type is View, so any view carrying this id satisfies
      // it.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.itemBarcode;
      ImageView itemBarcode = ViewBindings.findChildViewById(rootView, id);
      if (itemBarcode == null) {
        break missingId;
      }

      id = R.id.itemBarcodeNumber;
      TextView itemBarcodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemBarcodeNumber == null) {
        break missingId;
      }

      id = R.id.itemDescription;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.orderDate;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.orderDateLabel;
      TextView orderDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDateLabel == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderNumberLabel;
      TextView orderNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberLabel == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast needs a CardView root, or it
      // throws ClassCastException.
      return new ListItemOrderItemBinding((CardView) rootView, attendeeName, confirmationLayout,
          confirmationNumberText, confirmationTitle, divider, itemBarcode, itemBarcodeNumber,
          itemDescription, orderDate, orderDateLabel, orderNumber, orderNumberLabel);
    }
    // id holds the first id not found, and getResourceName turns it into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so callers that catch that type will also
    // catch a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
