/*
 * Binds the views of the fragment_category_list layout to non-null typed fields, with a
 * SwipeRefreshWithAppBarLayout as the root. Both inflate overloads inflate the layout and then
 * delegate to bind, which resolves every required child by id in a fixed order. bind either
 * returns a complete instance or throws a NullPointerException that names the first id it could
 * not find. No instance can exist with a missing view, so callers may use every field without null
 * checks.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belmemex.mobile.core.ui.customviews.SwipeRefreshWithAppBarLayout;
import com.belmemex.mobile.guide.R;

public final class FragmentCategoryListBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the object returned by getRoot; swipeRefresh refers to this same
   * instance.
   */
  @NonNull
  private final SwipeRefreshWithAppBarLayout rootView;

  @NonNull
  public final AppCompatTextView allEventTitle;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView categoryItems;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView featuredComponentCarousel;

  @NonNull
  public final RecyclerView happeningTodayItems;

  @NonNull
  public final AppCompatTextView happeningTodayTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Assigned from the cast root in bind rather than found by id, so it is always identical to
   * rootView.
   */
  @NonNull
  public final SwipeRefreshWithAppBarLayout swipeRefresh;

  @NonNull
  public final RecyclerView thisMonthItems;

  @NonNull
  public final AppCompatTextView thisMonthTitle;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCategoryListBinding(@NonNull SwipeRefreshWithAppBarLayout rootView,
      @NonNull AppCompatTextView allEventTitle, @NonNull AppBarLayout appBarLayout,
      @NonNull RecyclerView categoryItems, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull RecyclerView featuredComponentCarousel, @NonNull RecyclerView happeningTodayItems,
      @NonNull AppCompatTextView happeningTodayTitle, @NonNull NestedScrollView nestedScrollView,
      @NonNull SwipeRefreshWithAppBarLayout swipeRefresh, @NonNull RecyclerView thisMonthItems,
      @NonNull AppCompatTextView thisMonthTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.allEventTitle = allEventTitle;
    this.appBarLayout = appBarLayout;
    this.categoryItems = categoryItems;
    this.collapsingToolbar = collapsingToolbar;
    this.constraintLayout = constraintLayout;
    this.featuredComponentCarousel = featuredComponentCarousel;
    this.happeningTodayItems = happeningTodayItems;
    this.happeningTodayTitle = happeningTodayTitle;
    this.nestedScrollView = nestedScrollView;
    this.swipeRefresh = swipeRefresh;
    this.thisMonthItems = thisMonthItems;
    this.thisMonthTitle = thisMonthTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SwipeRefreshWithAppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root from it; attachment is done
    // separately below, and only when requested.
    View root = inflater.inflate(R.layout.fragment_category_list, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id in id before the lookup and breaks out on null, so control reaches
    // the throw below with id set to the first missing view in this order. For example, if both
    // categoryItems and toolbar are absent, the error names categoryItems only, because toolbar is
    // never reached.
    missingId: {
      id = R.id.allEventTitle;
      // The lookup searches the views under rootView for this id; a view of a different class with
      // the same id would fail the typed assignment with ClassCastException, not return null.
      AppCompatTextView allEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (allEventTitle == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.categoryItems;
      RecyclerView categoryItems = ViewBindings.findChildViewById(rootView, id);
      if (categoryItems == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.featuredComponentCarousel;
      RecyclerView featuredComponentCarousel = ViewBindings.findChildViewById(rootView, id);
      if (featuredComponentCarousel == null) {
        break missingId;
      }

      id = R.id.happeningTodayItems;
      RecyclerView happeningTodayItems = ViewBindings.findChildViewById(rootView, id);
      if (happeningTodayItems == null) {
        break missingId;
      }

      id = R.id.happeningTodayTitle;
      AppCompatTextView happeningTodayTitle = ViewBindings.findChildViewById(rootView, id);
      if (happeningTodayTitle == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a SwipeRefreshWithAppBarLayout throws
      // ClassCastException only after the nine earlier lookups have all succeeded. If any of those
      // fails first, the missing-view error is reported instead.
      SwipeRefreshWithAppBarLayout swipeRefresh = (SwipeRefreshWithAppBarLayout) rootView;

      id = R.id.thisMonthItems;
      RecyclerView thisMonthItems = ViewBindings.findChildViewById(rootView, id);
      if (thisMonthItems == null) {
        break missingId;
      }

      id = R.id.thisMonthTitle;
      AppCompatTextView thisMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (thisMonthTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view, which is what lets each field be
      // declared non-null.
      return new FragmentCategoryListBinding((SwipeRefreshWithAppBarLayout) rootView,
          allEventTitle, appBarLayout, categoryItems, collapsingToolbar, constraintLayout,
          featuredComponentCarousel, happeningTodayItems, happeningTodayTitle, nestedScrollView,
          swipeRefresh, thisMonthItems, thisMonthTitle, toolbar);
    }
    // getResourceName turns the stored integer into a readable name such as id/thisMonthTitle; the
    // unchecked NullPointerException then propagates to whoever called inflate or bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
