/*
 * Wraps the list_item_sponsor layout, whose root is a single ImageView that also serves as
 * sponsorLogo. bind does no child lookup; it only checks the root for null and casts it.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belmemex.mobile.guide.R;

public final class ListItemSponsorBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView sponsorLogo;

  private ListItemSponsorBinding(@NonNull ImageView rootView, @NonNull ImageView sponsorLogo) {
    this.rootView = rootView;
    this.sponsorLogo = sponsorLogo;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated ImageView rather than the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSponsorBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, with the message rootView, before the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the logo, so rootView and sponsorLogo end up referencing the same
    // ImageView; the cast throws ClassCastException for any other view type.
    ImageView sponsorLogo = (ImageView) rootView;

    return new ListItemSponsorBinding((ImageView) rootView, sponsorLogo);
  }
}
