/*
 * Wraps a view inflated from the list_item_guide_category layout and keeps typed references to its
 * root ConstraintLayout and the three child views that layout must contain. Callers reach it
 * through inflate, which inflates the layout and hands the root to bind, or through bind on a view
 * they inflated themselves. bind does every lookup up front and throws if one fails, so each
 * public field of a built instance is non-null.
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

public final class ListItemGuideCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView categoryName;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final AppCompatTextView viewAll;

  private ListItemGuideCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView categoryName, @NonNull RecyclerView items,
      @NonNull AppCompatTextView viewAll) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.items = items;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGuideCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGuideCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, while
    // parent still supplies layout params; attaching happens in the next step.
    View root = inflater.inflate(R.layout.list_item_guide_category, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGuideCategoryBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the code after the block can name the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this block to the throw below, with id still holding the ID
    // that failed.
    missingId: {
      id = R.id.categoryName;
      AppCompatTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.items;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.viewAll;
      AppCompatTextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even when all
      // three children were found.
      return new ListItemGuideCategoryBinding((ConstraintLayout) rootView, categoryName, items,
          viewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
