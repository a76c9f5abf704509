/*
 * Binds the views of the activity_event_date_times layout to typed, non-null fields so callers can
 * reach them without their own lookups. Callers either go through an inflate overload, which
 * always ends in bind, or pass an already inflated root straight to bind. bind resolves each
 * required child by id and either returns a fully populated instance or throws, so an instance
 * never holds a null view. The root must be a CoordinatorLayout, and that same object also serves
 * as the coordinatorLayout field.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belmemex.mobile.guide.R;

public final class ActivityEventDateTimesBinding implements ViewBinding {
  /**
   * Top of the inflated tree; getRoot hands it out, and it is the view a caller attaches or sets
   * as content.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Not looked up by id: bind assigns the cast root here, so this field and rootView refer to the
   * same object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView datesList;

  @NonNull
  public final AppCompatTextView phantomTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDateAndTimeHeading;

  private ActivityEventDateTimesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView datesList,
      @NonNull AppCompatTextView phantomTitle, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvDateAndTimeHeading) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.datesList = datesList;
    this.phantomTitle = phantomTitle;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvDateAndTimeHeading = tvDateAndTimeHeading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventDateTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned root has no parent, so the caller must add it
    // to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDateTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while attaching
    // is left to the explicit addView below so that it happens only on request.
    View root = inflater.inflate(R.layout.activity_event_date_times, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventDateTimesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, and each writes its id to id before trying it, so a break
    // leaves id naming the first view not found; for example, if datesList is absent, id ends as
    // R.id.datesList even if later views are also absent.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type fails here with
      // ClassCastException instead of the missing-view error below.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.datesList;
      RecyclerView datesList = ViewBindings.findChildViewById(rootView, id);
      if (datesList == null) {
        break missingId;
      }

      id = R.id.phantomTitle;
      AppCompatTextView phantomTitle = ViewBindings.findChildViewById(rootView, id);
      if (phantomTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDateAndTimeHeading;
      TextView tvDateAndTimeHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndTimeHeading == null) {
        break missingId;
      }

      return new ActivityEventDateTimesBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, coordinatorLayout, datesList, phantomTitle, scrollView, toolbar,
          tvDateAndTimeHeading);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message
    // names the layout entry, such as id/toolbar, rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
