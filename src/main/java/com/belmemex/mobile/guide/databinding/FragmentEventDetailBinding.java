/*
 * Binds the views of the fragment_event_detail layout to non-null typed fields, with a
 * CoordinatorLayout as the root. Besides plain views, five fields hold bindings of included
 * layouts. bind finds each included layout's root by id and passes it to that layout's own bind,
 * so nested views are resolved in the same pass as the outer ones. The inflate overloads add only
 * the inflation step before bind. bind either returns an instance with every field set or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belmemex.mobile.core.databinding.LayoutDetailAttributeBinding;
import com.belmemex.mobile.core.databinding.LayoutLoadErrorBinding;
import com.belmemex.mobile.guide.R;

public final class FragmentEventDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot, and the same object stored in
   * coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding of an included layout rather than a view; its own fields reach the views inside that
   * layout, and its root is the child found under R.id.addOns.
   */
  @NonNull
  public final LayoutAddOnsBinding addOns;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatTextView dateRange;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Kept as a plain View because only its presence and id are relied on here, so any view class in
   * the layout satisfies the lookup.
   */
  @NonNull
  public final View dividerDateTime;

  @NonNull
  public final AppCompatTextView dot;

  /**
   * Binding of a core-module layout reused here; its root is whatever view carries R.id.eventDates
   * in this layout.
   */
  @NonNull
  public final LayoutDetailAttributeBinding eventDates;

  @NonNull
  public final AppCompatTextView eventTagTime;

  /**
   * Core-module layout binding for the error state; like the other included layouts, it is bound
   * eagerly in bind, not when first used.
   */
  @NonNull
  public final LayoutLoadErrorBinding fullScreenError;

  @NonNull
  public final LayoutFutureDateTimeBinding futureDateTime;

  @NonNull
  public final AppCompatButton getTicketsButton;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final AppCompatImageView headlineImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final AppCompatTextView phantomTitle;

  @NonNull
  public final RecyclerView poiCategoryCarousels;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView seeDateTimes;

  /**
   * Filled from the id R.id.show_more, so this field name and the layout id differ in spelling;
   * renaming either side needs care.
   */
  @NonNull
  public final TextView showMore;

  @NonNull
  public final LayoutSponsorshipCarouselBinding sponsorshipCarousel;

  @NonNull
  public final LayoutTicketingSubCopyBinding ticketingSubCopy;

  @NonNull
  public final Toolbar toolbar;

  private FragmentEventDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutAddOnsBinding addOns, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout constraintLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppCompatTextView dateRange, @NonNull AppCompatTextView description,
      @NonNull View dividerDateTime, @NonNull AppCompatTextView dot,
      @NonNull LayoutDetailAttributeBinding eventDates, @NonNull AppCompatTextView eventTagTime,
      @NonNull LayoutLoadErrorBinding fullScreenError,
      @NonNull LayoutFutureDateTimeBinding futureDateTime,
      @NonNull AppCompatButton getTicketsButton, @NonNull LinearLayout headerContainer,
      @NonNull AppCompatImageView headlineImage, @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar loadingIndicator, @NonNull AppCompatTextView phantomTitle,
      @NonNull RecyclerView poiCategoryCarousels, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView seeDateTimes, @NonNull TextView showMore,
      @NonNull LayoutSponsorshipCarouselBinding sponsorshipCarousel,
      @NonNull LayoutTicketingSubCopyBinding ticketingSubCopy, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addOns = addOns;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.dateRange = dateRange;
    this.description = description;
    this.dividerDateTime = dividerDateTime;
    this.dot = dot;
    this.eventDates = eventDates;
    this.eventTagTime = eventTagTime;
    this.fullScreenError = fullScreenError;
    this.futureDateTime = futureDateTime;
    this.getTicketsButton = getTicketsButton;
    this.headerContainer = headerContainer;
    this.headlineImage = headlineImage;
    this.linearLayout = linearLayout;
    this.loadingIndicator = loadingIndicator;
    this.phantomTitle = phantomTitle;
    this.poiCategoryCarousels = poiCategoryCarousels;
    this.scrollView = scrollView;
    this.seeDateTimes = seeDateTimes;
    this.showMore = showMore;
    this.sponsorshipCarousel = sponsorshipCarousel;
    this.ticketingSubCopy = ticketingSubCopy;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent params, leaving the caller to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params during inflation; it is not
    // attached here, so each inflation is attached at most once, by the addView below.
    View root = inflater.inflate(R.layout.fragment_event_detail, parent, false);
    // A true attachToParent with a null parent ends in NullPointerException on this dereference,
    // so callers must pair the flag with a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the step in progress, so any break reports the first failing
    // lookup in this order. For example, if headlineImage is absent, the message names
    // headlineImage even though a later id such as toolbar might also be missing.
    missingId: {
      id = R.id.addOns;
      // An included layout is looked up as a plain View by the id set on its root, because its
      // actual class is decided by the included layout, not by this one.
      View addOns = ViewBindings.findChildViewById(rootView, id);
      if (addOns == null) {
        break missingId;
      }
      // The nested bind runs at once, before the next lookup here, so any failure inside the
      // included layout surfaces before any later outer view is checked.
      LayoutAddOnsBinding binding_addOns = LayoutAddOnsBinding.bind(addOns);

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

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The cast comes after four lookups, so a root that is not a CoordinatorLayout raises
      // ClassCastException only once addOns, appBarLayout, collapsingToolbar and constraintLayout
      // have all been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.dateRange;
      AppCompatTextView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dividerDateTime;
      View dividerDateTime = ViewBindings.findChildViewById(rootView, id);
      if (dividerDateTime == null) {
        break missingId;
      }

      id = R.id.dot;
      AppCompatTextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.eventDates;
      View eventDates = ViewBindings.findChildViewById(rootView, id);
      if (eventDates == null) {
        break missingId;
      }
      // Same pattern as addOns: the found child becomes the root of the nested binding, and that
      // binding is what the eventDates field holds.
      LayoutDetailAttributeBinding binding_eventDates = LayoutDetailAttributeBinding.bind(eventDates);

      id = R.id.eventTagTime;
      AppCompatTextView eventTagTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTagTime == null) {
        break missingId;
      }

      id = R.id.fullScreenError;
      View fullScreenError = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenError == null) {
        break missingId;
      }
      LayoutLoadErrorBinding binding_fullScreenError = LayoutLoadErrorBinding.bind(fullScreenError);

      id = R.id.futureDateTime;
      View futureDateTime = ViewBindings.findChildViewById(rootView, id);
      if (futureDateTime == null) {
        break missingId;
      }
      // futureDateTime, like sponsorshipCarousel and ticketingSubCopy below, is a binding class
      // from this module's own databinding package; eventDates and fullScreenError come from the
      // core module.
      LayoutFutureDateTimeBinding binding_futureDateTime = LayoutFutureDateTimeBinding.bind(futureDateTime);

      id = R.id.getTicketsButton;
      AppCompatButton getTicketsButton = ViewBindings.findChildViewById(rootView, id);
      if (getTicketsButton == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headlineImage;
      AppCompatImageView headlineImage = ViewBindings.findChildViewById(rootView, id);
      if (headlineImage == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.phantomTitle;
      AppCompatTextView phantomTitle = ViewBindings.findChildViewById(rootView, id);
      if (phantomTitle == null) {
        break missingId;
      }

      id = R.id.poiCategoryCarousels;
      RecyclerView poiCategoryCarousels = ViewBindings.findChildViewById(rootView, id);
      if (poiCategoryCarousels == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seeDateTimes;
      AppCompatTextView seeDateTimes = ViewBindings.findChildViewById(rootView, id);
      if (seeDateTimes == null) {
        break missingId;
      }

      // This is the one id here in snake case; looking it up under any other spelling returns null
      // and ends bind with the missing-view error.
      id = R.id.show_more;
      TextView showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.sponsorshipCarousel;
      View sponsorshipCarousel = ViewBindings.findChildViewById(rootView, id);
      if (sponsorshipCarousel == null) {
        break missingId;
      }
      LayoutSponsorshipCarouselBinding binding_sponsorshipCarousel = LayoutSponsorshipCarouselBinding.bind(sponsorshipCarousel);

      id = R.id.ticketingSubCopy;
      View ticketingSubCopy = ViewBindings.findChildViewById(rootView, id);
      if (ticketingSubCopy == null) {
        break missingId;
      }
      LayoutTicketingSubCopyBinding binding_ticketingSubCopy = LayoutTicketingSubCopyBinding.bind(ticketingSubCopy);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Included layouts are passed as their bindings, such as binding_addOns, not as the raw
      // views found by id, which is why those fields are typed as bindings.
      return new FragmentEventDetailBinding((CoordinatorLayout) rootView, binding_addOns,
          appBarLayout, collapsingToolbar, constraintLayout, coordinatorLayout, dateRange,
          description, dividerDateTime, dot, binding_eventDates, eventTagTime, binding_fullScreenError,
          binding_futureDateTime, getTicketsButton, headerContainer, headlineImage, linearLayout,
          loadingIndicator, phantomTitle, poiCategoryCarousels, scrollView, seeDateTimes, showMore,
          binding_sponsorshipCarousel, binding_ticketingSubCopy, toolbar);
    }
    // getResourceName gives the entry name of the stored id, for example id/seeDateTimes, so the
    // failure points to the exact layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
