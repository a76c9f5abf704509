/*
 * Gives typed access to the three child views of the list_item_catalog_item layout, a CardView
 * holding a name, a description and an image. The inflate overloads create the layout and then
 * call bind, which can also be used alone on an existing view. An instance is produced only when
 * all three children are found.
 */
package com.belmemex.mobile.my_visit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.my_visit.R;

public final class ListItemCatalogItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView catalogDescription;

  @NonNull
  public final ImageView catalogImage;

  @NonNull
  public final AppCompatTextView catalogName;

  private ListItemCatalogItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView catalogDescription, @NonNull ImageView catalogImage,
      @NonNull AppCompatTextView catalogName) {
    this.rootView = rootView;
    this.catalogDescription = catalogDescription;
    this.catalogImage = catalogImage;
    this.catalogName = catalogName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent fixed to false lets the root take layout params from
    // parent without being added yet. The optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_catalog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCatalogItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in the order description, image, name. The first null breaks out of the block
    // with id still set to that view's id, which the error message then reports.
    missingId: {
      id = R.id.catalogDescription;
      AppCompatTextView catalogDescription = ViewBindings.findChildViewById(rootView, id);
      if (catalogDescription == null) {
        break missingId;
      }

      id = R.id.catalogImage;
      ImageView catalogImage = ViewBindings.findChildViewById(rootView, id);
      if (catalogImage == null) {
        break missingId;
      }

      id = R.id.catalogName;
      AppCompatTextView catalogName = ViewBindings.findChildViewById(rootView, id);
      if (catalogName == null) {
        break missingId;
      }

      // Requires the root to be a CardView, otherwise this cast throws ClassCastException.
      return new ListItemCatalogItemBinding((CardView) rootView, catalogDescription, catalogImage,
          catalogName);
    }
    // Reached only by a break, so id always names a view that was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
