/*
 * Binds the list_item_link_pass layout, a ConstraintLayout with a title and a subtitle text view.
 * Both inflate overloads delegate to bind, which builds the binding only if both text views are
 * found by id. addPassCta is not a separate child: it refers to the root layout itself.
 */
package com.belmemex.mobile.my_visit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.my_visit.R;

public final class ListItemLinkPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addPassCta;

  @NonNull
  public final AppCompatTextView addPassCtaSubtitle;

  @NonNull
  public final AppCompatTextView addPassCtaTitle;

  private ListItemLinkPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addPassCta, @NonNull AppCompatTextView addPassCtaSubtitle,
      @NonNull AppCompatTextView addPassCtaTitle) {
    this.rootView = rootView;
    this.addPassCta = addPassCta;
    this.addPassCtaSubtitle = addPassCtaSubtitle;
    this.addPassCtaTitle = addPassCtaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLinkPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLinkPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView when asked, keeps parent's layout params
    // while deferring attachment. attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.list_item_link_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLinkPassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is done for addPassCta. The root itself is cast, so addPassCta and rootView are
      // the same object and a change made through one shows through the other. A root that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout addPassCta = (ConstraintLayout) rootView;

      // Only the two text views can be missing. The first one not found ends the block, and its id
      // goes into the exception message.
      id = R.id.addPassCtaSubtitle;
      AppCompatTextView addPassCtaSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (addPassCtaSubtitle == null) {
        break missingId;
      }

      id = R.id.addPassCtaTitle;
      AppCompatTextView addPassCtaTitle = ViewBindings.findChildViewById(rootView, id);
      if (addPassCtaTitle == null) {
        break missingId;
      }

      return new ListItemLinkPassBinding((ConstraintLayout) rootView, addPassCta, addPassCtaSubtitle,
          addPassCtaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
