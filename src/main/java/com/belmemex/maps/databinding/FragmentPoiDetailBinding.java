/*
 * Binds the views of the fragment_poi_detail layout to typed public fields, so callers reach them
 * without repeated id lookups. Callers either call an inflate overload, which inflates the layout
 * and passes its root to bind, or call bind on a view they already hold. bind looks up each
 * required child by id in a fixed order and wraps each included sub-layout in its own nested
 * binding. It throws on the first id it cannot find, and calls the private constructor only when
 * every lookup succeeds. The root, a SwipeRefreshWithAppBarLayout, is exposed both through getRoot
 * and through the swipeRefresh field.
 */
package com.belmemex.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.belmemex.maps.R;
import com.belmemex.mobile.core.databinding.LayoutDetailAttributeBinding;
import com.belmemex.mobile.core.databinding.LayoutLoadErrorBinding;
import com.belmemex.mobile.core.ui.customviews.RestaurantHoursView;
import com.belmemex.mobile.core.ui.customviews.SwipeRefreshWithAppBarLayout;

public final class FragmentPoiDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the same view for both this field and swipeRefresh, so
   * the two always hold one instance.
   */
  @NonNull
  private final SwipeRefreshWithAppBarLayout rootView;

  @NonNull
  public final TextView accessibilityContent;

  @NonNull
  public final TextView accessibilityLabel;

  @NonNull
  public final ImageView allDayDiningFlagNew;

  @NonNull
  public final TextView allergyContent;

  @NonNull
  public final TextView allergyLabel;

  @NonNull
  public final TextView allergyShowMore;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View attributeDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView closedLabel;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatButton commerceCta;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView descriptionShowMore;

  @NonNull
  public final AppCompatButton directionsCta;

  @NonNull
  public final TextView directionsCtaDescription;

  @NonNull
  public final View directionsDivider;

  /**
   * Nested binding for an included layout. bind finds the include's root by id and passes it to
   * LayoutLoadErrorBinding.bind, so that layout's children are reached through this object rather
   * than as fields here.
   */
  @NonNull
  public final LayoutLoadErrorBinding fullScreenError;

  @NonNull
  public final AppCompatImageView headlineImage;

  /**
   * One of four fields of type LayoutDetailAttributeBinding, with showtimes,
   * specialtyDiningDetails and subtypeDetails. Each is bound from its own include id, so they wrap
   * distinct views even though they share a type.
   */
  @NonNull
  public final LayoutDetailAttributeBinding heightDetails;

  @NonNull
  public final AppCompatButton menuButton;

  @NonNull
  public final AppCompatButton pdfButton;

  @NonNull
  public final AppCompatTextView phantomTitle;

  @NonNull
  public final AppCompatTextView poiLongDescription;

  @NonNull
  public final AppCompatTextView poiShortDescription;

  @NonNull
  public final View restaurantHoursDivider;

  @NonNull
  public final RestaurantHoursView restaurantHoursView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView sensoryKeyHigh;

  @NonNull
  public final TextView sensoryKeyLow;

  @NonNull
  public final TextView sensoryLabel;

  @NonNull
  public final RecyclerView sensoryList;

  /**
   * Bound from the include with id showTime, as is waitTime from its own include, using the same
   * type. showtimes, despite the similar name, is a separate field of type
   * LayoutDetailAttributeBinding.
   */
  @NonNull
  public final LayoutAttractionAvailabilityBinding showTime;

  @NonNull
  public final LayoutDetailAttributeBinding showtimes;

  @NonNull
  public final LayoutDetailAttributeBinding specialtyDiningDetails;

  @NonNull
  public final LayoutDetailAttributeBinding subtypeDetails;

  /**
   * Same object as rootView. bind obtains it by casting the root rather than by an id lookup, so
   * it can never cause the missing-id error.
   */
  @NonNull
  public final SwipeRefreshWithAppBarLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LayoutAttractionAvailabilityBinding waitTime;

  private FragmentPoiDetailBinding(@NonNull SwipeRefreshWithAppBarLayout rootView,
      @NonNull TextView accessibilityContent, @NonNull TextView accessibilityLabel,
      @NonNull ImageView allDayDiningFlagNew, @NonNull TextView allergyContent,
      @NonNull TextView allergyLabel, @NonNull TextView allergyShowMore,
      @NonNull AppBarLayout appBarLayout, @NonNull View attributeDivider,
      @NonNull View bottomDivider, @NonNull TextView closedLabel,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppCompatButton commerceCta,
      @NonNull ConstraintLayout constraintLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView descriptionShowMore, @NonNull AppCompatButton directionsCta,
      @NonNull TextView directionsCtaDescription, @NonNull View directionsDivider,
      @NonNull LayoutLoadErrorBinding fullScreenError, @NonNull AppCompatImageView headlineImage,
      @NonNull LayoutDetailAttributeBinding heightDetails, @NonNull AppCompatButton menuButton,
      @NonNull AppCompatButton pdfButton, @NonNull AppCompatTextView phantomTitle,
      @NonNull AppCompatTextView poiLongDescription,
      @NonNull AppCompatTextView poiShortDescription, @NonNull View restaurantHoursDivider,
      @NonNull RestaurantHoursView restaurantHoursView, @NonNull NestedScrollView scrollView,
      @NonNull TextView sensoryKeyHigh, @NonNull TextView sensoryKeyLow,
      @NonNull TextView sensoryLabel, @NonNull RecyclerView sensoryList,
      @NonNull LayoutAttractionAvailabilityBinding showTime,
      @NonNull LayoutDetailAttributeBinding showtimes,
      @NonNull LayoutDetailAttributeBinding specialtyDiningDetails,
      @NonNull LayoutDetailAttributeBinding subtypeDetails,
      @NonNull SwipeRefreshWithAppBarLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull LayoutAttractionAvailabilityBinding waitTime) {
    this.rootView = rootView;
    this.accessibilityContent = accessibilityContent;
    this.accessibilityLabel = accessibilityLabel;
    this.allDayDiningFlagNew = allDayDiningFlagNew;
    this.allergyContent = allergyContent;
    this.allergyLabel = allergyLabel;
    this.allergyShowMore = allergyShowMore;
    this.appBarLayout = appBarLayout;
    this.attributeDivider = attributeDivider;
    this.bottomDivider = bottomDivider;
    this.closedLabel = closedLabel;
    this.collapsingToolbar = collapsingToolbar;
    this.commerceCta = commerceCta;
    this.constraintLayout = constraintLayout;
    this.coordinator = coordinator;
    this.descriptionShowMore = descriptionShowMore;
    this.directionsCta = directionsCta;
    this.directionsCtaDescription = directionsCtaDescription;
    this.directionsDivider = directionsDivider;
    this.fullScreenError = fullScreenError;
    this.headlineImage = headlineImage;
    this.heightDetails = heightDetails;
    this.menuButton = menuButton;
    this.pdfButton = pdfButton;
    this.phantomTitle = phantomTitle;
    this.poiLongDescription = poiLongDescription;
    this.poiShortDescription = poiShortDescription;
    this.restaurantHoursDivider = restaurantHoursDivider;
    this.restaurantHoursView = restaurantHoursView;
    this.scrollView = scrollView;
    this.sensoryKeyHigh = sensoryKeyHigh;
    this.sensoryKeyLow = sensoryKeyLow;
    this.sensoryLabel = sensoryLabel;
    this.sensoryList = sensoryList;
    this.showTime = showTime;
    this.showtimes = showtimes;
    this.specialtyDiningDetails = specialtyDiningDetails;
    this.subtypeDetails = subtypeDetails;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.waitTime = waitTime;
  }

  /**
   * Returns the root that bind cast once, the same instance as swipeRefresh.
   */
  @Override
  @NonNull
  public SwipeRefreshWithAppBarLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent the inflater has nothing to build
   * layout params from, so the root's layout_ attributes are dropped.
   */
  @NonNull
  public static FragmentPoiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the call returns the layout root instead of parent.
    // parent, when given, only supplies the layout params for that root.
    View root = inflater.inflate(R.layout.fragment_poi_detail, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required id makes bind throw NullPointerException here, so inflate has the same
    // failure mode as bind.
    return bind(root);
  }

  @NonNull
  public static FragmentPoiDetailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, with its id still in "id".
    int id;
    // Each failed lookup breaks out of this block and falls through to the throw, while full
    // success returns from inside it. The code after the block therefore runs only on failure. The
    // label and the String local named missingId below sit in separate Java namespaces and do not
    // clash.
    missingId: {
      // Only the first missing id is reported. For example, if both allergyLabel and toolbar were
      // absent, the message would name allergyLabel, since it is checked earlier.
      id = R.id.accessibilityContent;
      // findChildViewById's result is assigned straight to the declared type. A view of some other
      // class under this id therefore throws ClassCastException at the assignment, not the
      // missing-id error; this holds for every lookup below.
      TextView accessibilityContent = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityContent == null) {
        break missingId;
      }

      id = R.id.accessibilityLabel;
      TextView accessibilityLabel = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityLabel == null) {
        break missingId;
      }

      id = R.id.allDayDiningFlagNew;
      ImageView allDayDiningFlagNew = ViewBindings.findChildViewById(rootView, id);
      if (allDayDiningFlagNew == null) {
        break missingId;
      }

      id = R.id.allergyContent;
      TextView allergyContent = ViewBindings.findChildViewById(rootView, id);
      if (allergyContent == null) {
        break missingId;
      }

      id = R.id.allergyLabel;
      TextView allergyLabel = ViewBindings.findChildViewById(rootView, id);
      if (allergyLabel == null) {
        break missingId;
      }

      // The resource id is snake_case here while the field is camelCase. Renaming the id in the
      // layout changes this R.id constant, not the field name.
      id = R.id.allergy_show_more;
      TextView allergyShowMore = ViewBindings.findChildViewById(rootView, id);
      if (allergyShowMore == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.attributeDivider;
      View attributeDivider = ViewBindings.findChildViewById(rootView, id);
      if (attributeDivider == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.closedLabel;
      TextView closedLabel = ViewBindings.findChildViewById(rootView, id);
      if (closedLabel == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.commerceCta;
      AppCompatButton commerceCta = ViewBindings.findChildViewById(rootView, id);
      if (commerceCta == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.description_show_more;
      TextView descriptionShowMore = ViewBindings.findChildViewById(rootView, id);
      if (descriptionShowMore == null) {
        break missingId;
      }

      id = R.id.directionsCta;
      AppCompatButton directionsCta = ViewBindings.findChildViewById(rootView, id);
      if (directionsCta == null) {
        break missingId;
      }

      id = R.id.directionsCtaDescription;
      TextView directionsCtaDescription = ViewBindings.findChildViewById(rootView, id);
      if (directionsCtaDescription == null) {
        break missingId;
      }

      id = R.id.directionsDivider;
      View directionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (directionsDivider == null) {
        break missingId;
      }

      id = R.id.fullScreenError;
      // Looked up as a plain View because it is the root of an included layout. Its typed binding
      // is created on the next step.
      View fullScreenError = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenError == null) {
        break missingId;
      }
      // Any exception thrown inside LayoutLoadErrorBinding.bind propagates straight out of this
      // method and bypasses the missing-id message below.
      LayoutLoadErrorBinding binding_fullScreenError = LayoutLoadErrorBinding.bind(fullScreenError);

      id = R.id.headlineImage;
      AppCompatImageView headlineImage = ViewBindings.findChildViewById(rootView, id);
      if (headlineImage == null) {
        break missingId;
      }

      id = R.id.heightDetails;
      View heightDetails = ViewBindings.findChildViewById(rootView, id);
      if (heightDetails == null) {
        break missingId;
      }
      LayoutDetailAttributeBinding binding_heightDetails = LayoutDetailAttributeBinding.bind(heightDetails);

      id = R.id.menuButton;
      AppCompatButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.pdfButton;
      AppCompatButton pdfButton = ViewBindings.findChildViewById(rootView, id);
      if (pdfButton == null) {
        break missingId;
      }

      id = R.id.phantomTitle;
      AppCompatTextView phantomTitle = ViewBindings.findChildViewById(rootView, id);
      if (phantomTitle == null) {
        break missingId;
      }

      id = R.id.poiLongDescription;
      AppCompatTextView poiLongDescription = ViewBindings.findChildViewById(rootView, id);
      if (poiLongDescription == null) {
        break missingId;
      }

      id = R.id.poiShortDescription;
      AppCompatTextView poiShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (poiShortDescription == null) {
        break missingId;
      }

      id = R.id.restaurant_hours_divider;
      View restaurantHoursDivider = ViewBindings.findChildViewById(rootView, id);
      if (restaurantHoursDivider == null) {
        break missingId;
      }

      id = R.id.restaurant_hours_view;
      RestaurantHoursView restaurantHoursView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantHoursView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sensoryKeyHigh;
      TextView sensoryKeyHigh = ViewBindings.findChildViewById(rootView, id);
      if (sensoryKeyHigh == null) {
        break missingId;
      }

      id = R.id.sensoryKeyLow;
      TextView sensoryKeyLow = ViewBindings.findChildViewById(rootView, id);
      if (sensoryKeyLow == null) {
        break missingId;
      }

      id = R.id.sensoryLabel;
      TextView sensoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (sensoryLabel == null) {
        break missingId;
      }

      id = R.id.sensoryList;
      RecyclerView sensoryList = ViewBindings.findChildViewById(rootView, id);
      if (sensoryList == null) {
        break missingId;
      }

      id = R.id.showTime;
      View showTime = ViewBindings.findChildViewById(rootView, id);
      if (showTime == null) {
        break missingId;
      }
      // LayoutAttractionAvailabilityBinding.bind requires the include's label and time children
      // and casts its root to LinearLayout. A mismatch in that layout therefore throws from this
      // line with that binding's own message.
      LayoutAttractionAvailabilityBinding binding_showTime = LayoutAttractionAvailabilityBinding.bind(showTime);

      id = R.id.showtimes;
      View showtimes = ViewBindings.findChildViewById(rootView, id);
      if (showtimes == null) {
        break missingId;
      }
      LayoutDetailAttributeBinding binding_showtimes = LayoutDetailAttributeBinding.bind(showtimes);

      id = R.id.specialtyDiningDetails;
      View specialtyDiningDetails = ViewBindings.findChildViewById(rootView, id);
      if (specialtyDiningDetails == null) {
        break missingId;
      }
      LayoutDetailAttributeBinding binding_specialtyDiningDetails = LayoutDetailAttributeBinding.bind(specialtyDiningDetails);

      id = R.id.subtypeDetails;
      View subtypeDetails = ViewBindings.findChildViewById(rootView, id);
      if (subtypeDetails == null) {
        break missingId;
      }
      LayoutDetailAttributeBinding binding_subtypeDetails = LayoutDetailAttributeBinding.bind(subtypeDetails);

      // There is no lookup for the root. findChildViewById searches only rootView's children, so
      // the root is taken by casting instead. A root of another type throws ClassCastException
      // here, after all earlier lookups have passed.
      SwipeRefreshWithAppBarLayout swipeRefresh = (SwipeRefreshWithAppBarLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.waitTime;
      View waitTime = ViewBindings.findChildViewById(rootView, id);
      if (waitTime == null) {
        break missingId;
      }
      LayoutAttractionAvailabilityBinding binding_waitTime = LayoutAttractionAvailabilityBinding.bind(waitTime);

      // Reached only when every lookup above succeeded. The root is cast again for the rootView
      // parameter, which gives rootView and swipeRefresh the same instance.
      return new FragmentPoiDetailBinding((SwipeRefreshWithAppBarLayout) rootView,
          accessibilityContent, accessibilityLabel, allDayDiningFlagNew, allergyContent,
          allergyLabel, allergyShowMore, appBarLayout, attributeDivider, bottomDivider, closedLabel,
          collapsingToolbar, commerceCta, constraintLayout, coordinator, descriptionShowMore,
          directionsCta, directionsCtaDescription, directionsDivider, binding_fullScreenError,
          headlineImage, binding_heightDetails, menuButton, pdfButton, phantomTitle,
          poiLongDescription, poiShortDescription, restaurantHoursDivider, restaurantHoursView,
          scrollView, sensoryKeyHigh, sensoryKeyLow, sensoryLabel, sensoryList, binding_showTime,
          binding_showtimes, binding_specialtyDiningDetails, binding_subtypeDetails, swipeRefresh,
          toolbar, binding_waitTime);
    }
    // Turns the last id tried into its resource name, of the form package:id/entry, so the message
    // names the missing view instead of a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
