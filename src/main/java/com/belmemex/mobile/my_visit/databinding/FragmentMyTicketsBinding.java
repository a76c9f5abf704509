/*
 * Binds the purchase history screen: a ConstraintLayout root with a close button, a title, a
 * RecyclerView of past orders, a progress bar, a floating refresh button, and an empty state made
 * of an image, a title and a body text. The inflate overloads create the view tree and delegate to
 * bind. bind resolves the eight children in a fixed order and either returns a binding holding
 * them all or throws, naming the first one missing.
 */
package com.belmemex.mobile.my_visit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belmemex.mobile.my_visit.R;

public final class FragmentMyTicketsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * The three noPurchases views form the empty-state group; the binding only exposes them, so
   * showing or hiding them is left to the caller.
   */
  @NonNull
  public final TextView noPurchasesBody;

  @NonNull
  public final AppCompatImageView noPurchasesImage;

  @NonNull
  public final TextView noPurchasesTitle;

  /**
   * orderHistory is given no adapter or layout manager here; whoever uses the binding must set
   * them.
   */
  @NonNull
  public final RecyclerView orderHistory;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final FloatingActionButton refreshPurchasesCta;

  @NonNull
  public final TextView title;

  private FragmentMyTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull TextView noPurchasesBody,
      @NonNull AppCompatImageView noPurchasesImage, @NonNull TextView noPurchasesTitle,
      @NonNull RecyclerView orderHistory, @NonNull ProgressBar progressIndicator,
      @NonNull FloatingActionButton refreshPurchasesCta, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.noPurchasesBody = noPurchasesBody;
    this.noPurchasesImage = noPurchasesImage;
    this.noPurchasesTitle = noPurchasesTitle;
    this.orderHistory = orderHistory;
    this.progressIndicator = progressIndicator;
    this.refreshPurchasesCta = refreshPurchasesCta;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching even when a parent is given. The parent only shapes
    // layout params, and attaching happens once, below.
    View root = inflater.inflate(R.layout.fragment_my_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTicketsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, and a break leaves the labelled block with id still set
    // to the failing view. For example, if progressIndicator is absent, the five lookups before it
    // succeed and the error names progressIndicator.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.noPurchasesBody;
      TextView noPurchasesBody = ViewBindings.findChildViewById(rootView, id);
      if (noPurchasesBody == null) {
        break missingId;
      }

      id = R.id.noPurchasesImage;
      AppCompatImageView noPurchasesImage = ViewBindings.findChildViewById(rootView, id);
      if (noPurchasesImage == null) {
        break missingId;
      }

      id = R.id.noPurchasesTitle;
      TextView noPurchasesTitle = ViewBindings.findChildViewById(rootView, id);
      if (noPurchasesTitle == null) {
        break missingId;
      }

      id = R.id.orderHistory;
      RecyclerView orderHistory = ViewBindings.findChildViewById(rootView, id);
      if (orderHistory == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.refreshPurchasesCta;
      FloatingActionButton refreshPurchasesCta = ViewBindings.findChildViewById(rootView, id);
      if (refreshPurchasesCta == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the root cast requires a
      // ConstraintLayout.
      return new FragmentMyTicketsBinding((ConstraintLayout) rootView, closeButton, noPurchasesBody,
          noPurchasesImage, noPurchasesTitle, orderHistory, progressIndicator, refreshPurchasesCta,
          title);
    }
    // The message uses the resource name rather than the raw integer, so the log shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
