/*
 * Holds typed references to the views of the fragment_schedule layout, whose root is a
 * SwipeRefreshWithAppBarLayout with a CoordinatorLayout, app bar and several lists among its
 * descendants. Both inflate methods end in bind, and callers that already have a root View can
 * call bind directly. bind checks each required descendant by ID in a fixed order and wraps the
 * two included layouts in their own bindings. It takes the swipe-refresh view from the root itself
 * and throws on the first view that is missing.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.belmemex.mobile.core.databinding.LayoutEmptyDataPlaceholderBinding;
import com.belmemex.mobile.core.databinding.LayoutLoadErrorBinding;
import com.belmemex.mobile.core.ui.customviews.SwipeRefreshWithAppBarLayout;
import com.belmemex.mobile.guide.R;

public final class FragmentScheduleBinding implements ViewBinding {
  /**
   * Private copy of the root; it is the same object as the public swipeRefresh field.
   */
  @NonNull
  private final SwipeRefreshWithAppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A descendant of the root found by ID, so it is a different view from rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView dateLabel;

  /**
   * Typed only as View, so callers get nothing beyond View methods without a cast; shadow is
   * handled the same way.
   */
  @NonNull
  public final View dividerEvents;

  @NonNull
  public final RecyclerView events;

  /**
   * Holds the binding of the included error layout, built in bind from the View under
   * R.id.fullScreenError.
   */
  @NonNull
  public final LayoutLoadErrorBinding fullScreenError;

  @NonNull
  public final RecyclerView horizontalDatePicker;

  /**
   * Holds the binding of the included empty-data layout, built in bind from the View under
   * R.id.layoutPlaceholder.
   */
  @NonNull
  public final LayoutEmptyDataPlaceholderBinding layoutPlaceholder;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutDateLabel;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView parkHours;

  @NonNull
  public final RecyclerView schedule;

  @NonNull
  public final TextView scheduleSubcopy;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View shadow;

  /**
   * Assigned in bind by casting the root, so getRoot() and swipeRefresh always refer to one view.
   */
  @NonNull
  public final SwipeRefreshWithAppBarLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarContent;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentScheduleBinding(@NonNull SwipeRefreshWithAppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView calendarIcon,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView dateLabel,
      @NonNull View dividerEvents, @NonNull RecyclerView events,
      @NonNull LayoutLoadErrorBinding fullScreenError,
      @NonNull RecyclerView horizontalDatePicker,
      @NonNull LayoutEmptyDataPlaceholderBinding layoutPlaceholder,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayoutDateLabel,
      @NonNull ProgressBar loadingIndicator, @NonNull TextView parkHours,
      @NonNull RecyclerView schedule, @NonNull TextView scheduleSubcopy,
      @NonNull NestedScrollView scrollView, @NonNull View shadow,
      @NonNull SwipeRefreshWithAppBarLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull LinearLayout toolbarContent, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.calendarIcon = calendarIcon;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.dateLabel = dateLabel;
    this.dividerEvents = dividerEvents;
    this.events = events;
    this.fullScreenError = fullScreenError;
    this.horizontalDatePicker = horizontalDatePicker;
    this.layoutPlaceholder = layoutPlaceholder;
    this.linearLayout = linearLayout;
    this.linearLayoutDateLabel = linearLayoutDateLabel;
    this.loadingIndicator = loadingIndicator;
    this.parkHours = parkHours;
    this.schedule = schedule;
    this.scheduleSubcopy = scheduleSubcopy;
    this.scrollView = scrollView;
    this.shadow = shadow;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Narrows the return type to SwipeRefreshWithAppBarLayout, which is also the type of the
   * swipeRefresh field.
   */
  @Override
  @NonNull
  public SwipeRefreshWithAppBarLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than parent; parent, if
    // given, still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A labeled block: a break leaves id set to the failed ID and jumps to the throw after the
    // block, while a full pass returns from inside it.
    missingId: {
      // The order only decides which view is reported first; for example, if both calendarIcon and
      // events are absent, only calendarIcon is named.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.calendarIcon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.dividerEvents;
      View dividerEvents = ViewBindings.findChildViewById(rootView, id);
      if (dividerEvents == null) {
        break missingId;
      }

      id = R.id.events;
      RecyclerView events = ViewBindings.findChildViewById(rootView, id);
      if (events == null) {
        break missingId;
      }

      id = R.id.fullScreenError;
      // Looked up as a plain View and then wrapped by LayoutLoadErrorBinding.bind, so the field
      // holds that binding rather than the View.
      View fullScreenError = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenError == null) {
        break missingId;
      }
      LayoutLoadErrorBinding binding_fullScreenError = LayoutLoadErrorBinding.bind(fullScreenError);

      id = R.id.horizontalDatePicker;
      RecyclerView horizontalDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDatePicker == null) {
        break missingId;
      }

      id = R.id.layoutPlaceholder;
      // Same pattern as fullScreenError: found as a View, then wrapped by
      // LayoutEmptyDataPlaceholderBinding.bind.
      View layoutPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceholder == null) {
        break missingId;
      }
      LayoutEmptyDataPlaceholderBinding binding_layoutPlaceholder = LayoutEmptyDataPlaceholderBinding.bind(layoutPlaceholder);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutDateLabel;
      LinearLayout linearLayoutDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDateLabel == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.parkHours;
      TextView parkHours = ViewBindings.findChildViewById(rootView, id);
      if (parkHours == null) {
        break missingId;
      }

      id = R.id.schedule;
      RecyclerView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.scheduleSubcopy;
      TextView scheduleSubcopy = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSubcopy == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The root view is itself the swipe-refresh view, so it is cast rather than searched for
      // among the root's descendants. id is not updated here, and this step can never trigger the
      // missing-view throw; a root of another type throws ClassCastException instead.
      SwipeRefreshWithAppBarLayout swipeRefresh = (SwipeRefreshWithAppBarLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      LinearLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Casts the same root again for the private field, so rootView and swipeRefresh are one
      // object.
      return new FragmentScheduleBinding((SwipeRefreshWithAppBarLayout) rootView, appBarLayout,
          calendarIcon, collapsingToolbar, coordinatorLayout, dateLabel, dividerEvents, events,
          binding_fullScreenError, horizontalDatePicker, binding_layoutPlaceholder, linearLayout,
          linearLayoutDateLabel, loadingIndicator, parkHours, schedule, scheduleSubcopy, scrollView,
          shadow, swipeRefresh, toolbar, toolbarContent, toolbarTitle);
    }
    // Reports only the first missing view. For example, if appBarLayout is found and calendarIcon
    // is not, id holds R.id.calendarIcon, the message names <package>:id/calendarIcon, and no
    // later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
