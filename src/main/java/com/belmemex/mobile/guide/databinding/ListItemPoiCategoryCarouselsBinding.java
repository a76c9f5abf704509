/*
 * Binds a category section row: a ConstraintLayout holding a category name, a nested RecyclerView
 * for the carousel, and a view-all label. Inflation goes through list_item_poi_category_carousels
 * and then bind. bind resolves the three children in declaration order and throws with the name of
 * the first missing one.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.guide.R;

public final class ListItemPoiCategoryCarouselsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView categoryName;

  /**
   * The nested list is only bound here; its adapter and layout manager are not set in this code.
   */
  @NonNull
  public final RecyclerView poiCategoryCarousels;

  /**
   * Bound as AppCompatTextView, so the layout must declare a view of that class, or a subclass,
   * under this ID.
   */
  @NonNull
  public final AppCompatTextView viewAll;

  private ListItemPoiCategoryCarouselsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView categoryName, @NonNull RecyclerView poiCategoryCarousels,
      @NonNull AppCompatTextView viewAll) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.poiCategoryCarousels = poiCategoryCarousels;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPoiCategoryCarouselsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPoiCategoryCarouselsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied separately so the returned root is always this row, never the
    // parent.
    View root = inflater.inflate(R.layout.list_item_poi_category_carousels, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPoiCategoryCarouselsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: categoryName, then poiCategoryCarousels, then viewAll. A break
    // at any step skips the rest.
    missingId: {
      id = R.id.categoryName;
      AppCompatTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.poiCategoryCarousels;
      RecyclerView poiCategoryCarousels = ViewBindings.findChildViewById(rootView, id);
      if (poiCategoryCarousels == null) {
        break missingId;
      }

      id = R.id.viewAll;
      AppCompatTextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ListItemPoiCategoryCarouselsBinding((ConstraintLayout) rootView, categoryName,
          poiCategoryCarousels, viewAll);
    }
    // If categoryName is found but the carousel is not, id holds R.id.poiCategoryCarousels and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
