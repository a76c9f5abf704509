/*
 * Holds typed references to the views of the fragment_guide layout, so a fragment can reach them
 * without doing its own lookups. Both inflate methods end in bind, and callers that already have a
 * root View can call bind directly. bind looks up each required view by ID in a fixed order. If
 * one is absent, it throws with that view's resource name; otherwise it builds the instance. All
 * fields are final, so the references never change after construction.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belmemex.mobile.core.databinding.LayoutLoadErrorBinding;
import com.belmemex.mobile.guide.R;

public final class FragmentGuideBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which exposes it as the concrete
   * CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds the binding of the included error layout rather than the included View itself; bind
   * builds it from the View found under R.id.fullScreenError.
   */
  @NonNull
  public final LayoutLoadErrorBinding fullScreenError;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView parkHours;

  @NonNull
  public final RecyclerView poiCategories;

  @NonNull
  public final RecyclerView promotionalMessages;

  @NonNull
  public final AppCompatButton scheduleButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView selectedParkName;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarParkSpinner;

  @NonNull
  public final AppCompatTextView welcomeLabel;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentGuideBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LayoutLoadErrorBinding fullScreenError,
      @NonNull ProgressBar loadingIndicator, @NonNull TextView parkHours,
      @NonNull RecyclerView poiCategories, @NonNull RecyclerView promotionalMessages,
      @NonNull AppCompatButton scheduleButton, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView selectedParkName, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView toolbarParkSpinner,
      @NonNull AppCompatTextView welcomeLabel) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fullScreenError = fullScreenError;
    this.loadingIndicator = loadingIndicator;
    this.parkHours = parkHours;
    this.poiCategories = poiCategories;
    this.promotionalMessages = promotionalMessages;
    this.scheduleButton = scheduleButton;
    this.scrollView = scrollView;
    this.selectedParkName = selectedParkName;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarParkSpinner = toolbarParkSpinner;
    this.welcomeLabel = welcomeLabel;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers need no cast; every
   * call returns the same object.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout's own root rather than parent,
    // while a non-null parent still supplies layout params; attaching is done by hand below, so
    // bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_guide, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A labeled block: any break leaves id holding the ID that failed, and control falls through
    // to the throw after the block. A full pass returns from inside the block and never reaches
    // the throw.
    missingId: {
      // Lookups search below the root; the order here only decides which view is reported when
      // several are absent.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fullScreenError;
      // Looked up as a plain View and then wrapped by LayoutLoadErrorBinding.bind, so the field
      // holds the included layout's binding.
      View fullScreenError = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenError == null) {
        break missingId;
      }
      LayoutLoadErrorBinding binding_fullScreenError = LayoutLoadErrorBinding.bind(fullScreenError);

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

      id = R.id.poiCategories;
      RecyclerView poiCategories = ViewBindings.findChildViewById(rootView, id);
      if (poiCategories == null) {
        break missingId;
      }

      id = R.id.promotionalMessages;
      RecyclerView promotionalMessages = ViewBindings.findChildViewById(rootView, id);
      if (promotionalMessages == null) {
        break missingId;
      }

      id = R.id.scheduleButton;
      AppCompatButton scheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectedParkName;
      AppCompatTextView selectedParkName = ViewBindings.findChildViewById(rootView, id);
      if (selectedParkName == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarParkSpinner;
      AppCompatTextView toolbarParkSpinner = ViewBindings.findChildViewById(rootView, id);
      if (toolbarParkSpinner == null) {
        break missingId;
      }

      id = R.id.welcomeLabel;
      AppCompatTextView welcomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLabel == null) {
        break missingId;
      }

      // The cast requires the passed root to be a CoordinatorLayout; any other type throws
      // ClassCastException even when every child was found.
      return new FragmentGuideBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_fullScreenError, loadingIndicator, parkHours, poiCategories, promotionalMessages,
          scheduleButton, scrollView, selectedParkName, swipeRefresh, toolbar, toolbarParkSpinner,
          welcomeLabel);
    }
    // Turns the numeric ID into its full resource name for the message. For example, if
    // appBarLayout through loadingIndicator are found but parkHours is not, id still holds
    // R.id.parkHours and the message names <package>:id/parkHours.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
