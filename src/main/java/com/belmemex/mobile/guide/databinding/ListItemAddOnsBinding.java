/*
 * Binds the add-ons list item to typed fields. Its MaterialCardView root holds a thumbnail, a
 * title, an inner ConstraintLayout, a call-to-action button and an included view-all layout.
 * inflate creates the view tree and hands it to bind, and bind can also be called alone on a view
 * inflated elsewhere. The included layout is wrapped in its own ListItemViewAllBinding, so its
 * children are reached through layoutViewAll rather than as fields here.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.belmemex.mobile.guide.R;

public final class ListItemAddOnsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView addOnThumbnail;

  @NonNull
  public final TextView addOnTitle;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatButton cta;

  /**
   * Holds a nested binding for the included layout rather than a plain View.
   */
  @NonNull
  public final ListItemViewAllBinding layoutViewAll;

  private ListItemAddOnsBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView addOnThumbnail, @NonNull TextView addOnTitle,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatButton cta,
      @NonNull ListItemViewAllBinding layoutViewAll) {
    this.rootView = rootView;
    this.addOnThumbnail = addOnThumbnail;
    this.addOnTitle = addOnTitle;
    this.constraintLayout = constraintLayout;
    this.cta = cta;
    this.layoutViewAll = layoutViewAll;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddOnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddOnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. Attaching happens below, so the returned root
    // is the card, not parent.
    View root = inflater.inflate(R.layout.list_item_add_ons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddOnsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first missing id. For instance, a layout with the
    // thumbnail but no title breaks with id equal to R.id.addOnTitle.
    missingId: {
      id = R.id.addOnThumbnail;
      ShapeableImageView addOnThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (addOnThumbnail == null) {
        break missingId;
      }

      id = R.id.addOnTitle;
      TextView addOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (addOnTitle == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.cta;
      AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.layoutViewAll;
      // The include is located as a plain View and is handed to ListItemViewAllBinding.bind only
      // after the null check.
      View layoutViewAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewAll == null) {
        break missingId;
      }
      ListItemViewAllBinding binding_layoutViewAll = ListItemViewAllBinding.bind(layoutViewAll);

      // The root must be a MaterialCardView for this cast to succeed.
      return new ListItemAddOnsBinding((MaterialCardView) rootView, addOnThumbnail, addOnTitle,
          constraintLayout, cta, binding_layoutViewAll);
    }
    // getResourceName gives the readable id name, so the message identifies which required view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
