/*
 * Binds the featured component list item to typed fields. Its FrameLayout root holds event dates,
 * an event image, tags, a title, a featured image and a featured tag. The inflate overloads create
 * the view tree and pass it to bind. bind looks up all six children by id in field order and stops
 * at the first missing one with a NullPointerException naming it. Because the constructor is
 * private and bind returns only after every check, each field of a returned instance refers to a
 * found view.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.belmemex.mobile.guide.R;

public final class ListItemFeaturedComponentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView eventDates;

  @NonNull
  public final ShapeableImageView eventImage;

  @NonNull
  public final TextView eventTags;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final ImageView featuredImage;

  @NonNull
  public final AppCompatTextView featuredTag;

  private ListItemFeaturedComponentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView eventDates, @NonNull ShapeableImageView eventImage,
      @NonNull TextView eventTags, @NonNull TextView eventTitle, @NonNull ImageView featuredImage,
      @NonNull AppCompatTextView featuredTag) {
    this.rootView = rootView;
    this.eventDates = eventDates;
    this.eventImage = eventImage;
    this.eventTags = eventTags;
    this.eventTitle = eventTitle;
    this.featuredImage = featuredImage;
    this.featuredTag = featuredTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFeaturedComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached with no parent, so the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFeaturedComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so the FrameLayout root is what gets bound, not parent.
    View root = inflater.inflate(R.layout.list_item_featured_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFeaturedComponentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup jumps past the return to the exception code, with id set to that view. For
    // example, if only featuredTag is absent, the first five checks pass and the message names
    // R.id.featuredTag.
    missingId: {
      id = R.id.eventDates;
      TextView eventDates = ViewBindings.findChildViewById(rootView, id);
      if (eventDates == null) {
        break missingId;
      }

      id = R.id.eventImage;
      ShapeableImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.eventTags;
      TextView eventTags = ViewBindings.findChildViewById(rootView, id);
      if (eventTags == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.featuredImage;
      ImageView featuredImage = ViewBindings.findChildViewById(rootView, id);
      if (featuredImage == null) {
        break missingId;
      }

      id = R.id.featuredTag;
      AppCompatTextView featuredTag = ViewBindings.findChildViewById(rootView, id);
      if (featuredTag == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ListItemFeaturedComponentBinding((FrameLayout) rootView, eventDates, eventImage,
          eventTags, eventTitle, featuredImage, featuredTag);
    }
    // getResourceName maps the id back to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
