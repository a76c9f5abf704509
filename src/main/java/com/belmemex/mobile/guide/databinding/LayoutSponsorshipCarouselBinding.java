/*
 * Holds typed references to the sponsors list and its header in the layout_sponsorship_carousel
 * layout, whose root is a LinearLayout. Both inflate methods pass the inflated root to bind. bind
 * checks both views and throws with the resource name of the first one missing.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.guide.R;

public final class LayoutSponsorshipCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sponsors;

  @NonNull
  public final TextView sponsorsHeader;

  private LayoutSponsorshipCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sponsors, @NonNull TextView sponsorsHeader) {
    this.rootView = rootView;
    this.sponsors = sponsors;
    this.sponsorsHeader = sponsorsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSponsorshipCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSponsorshipCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than parent, so bind
    // receives that root; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_sponsorship_carousel, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSponsorshipCarouselBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break leaves id holding the failed ID and jumps to the throw; finding both views returns
    // from inside the block.
    missingId: {
      id = R.id.sponsors;
      RecyclerView sponsors = ViewBindings.findChildViewById(rootView, id);
      if (sponsors == null) {
        break missingId;
      }

      id = R.id.sponsorsHeader;
      TextView sponsorsHeader = ViewBindings.findChildViewById(rootView, id);
      if (sponsorsHeader == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another type throws ClassCastException.
      return new LayoutSponsorshipCarouselBinding((LinearLayout) rootView, sponsors, sponsorsHeader);
    }
    // For example, if sponsors is found but sponsorsHeader is not, the message names
    // <package>:id/sponsorsHeader; if sponsors is missing, sponsorsHeader is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
