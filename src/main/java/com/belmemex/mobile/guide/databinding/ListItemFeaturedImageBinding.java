/*
 * Binds the featured image list item, whose whole layout is a single ImageView, to typed fields.
 * Both inflate overloads end in bind, which needs no child lookup because the root is the featured
 * image.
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

public final class ListItemFeaturedImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Refers to the same ImageView as rootView.
   */
  @NonNull
  public final ImageView featuredImage;

  private ListItemFeaturedImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView featuredImage) {
    this.rootView = rootView;
    this.featuredImage = featuredImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFeaturedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFeaturedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_featured_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFeaturedImageBinding bind(@NonNull View rootView) {
    // There are no children to look up, so a null rootView is the only failure checked here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The one cast serves both fields; a root that is not an ImageView throws ClassCastException.
    ImageView featuredImage = (ImageView) rootView;
    return new ListItemFeaturedImageBinding((ImageView) rootView, featuredImage);
  }
}
