/*
 * Binds the notifications request layout to typed view fields. Both inflate overloads end in bind,
 * which looks up seven required child views by id and returns a binding only when every one is
 * present; otherwise it throws with the first missing view's resource name.
 */
package com.belmemex.mobile.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.belmemex.mobile.onboarding.R;

public final class FragmentNotificationsRequestBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the incoming view to ConstraintLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final AppCompatButton enableNotificationsCta;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout progress;

  @NonNull
  public final MaterialButton skipCta;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout waveDrawer;

  private FragmentNotificationsRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView body, @NonNull AppCompatButton enableNotificationsCta,
      @NonNull Guideline guideline, @NonNull LinearLayout progress,
      @NonNull MaterialButton skipCta, @NonNull TextView title,
      @NonNull ConstraintLayout waveDrawer) {
    this.rootView = rootView;
    this.body = body;
    this.enableNotificationsCta = enableNotificationsCta;
    this.guideline = guideline;
    this.progress = progress;
    this.skipCta = skipCta;
    this.title = title;
    this.waveDrawer = waveDrawer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach flag is forced false so the inflater returns the new root rather than the parent;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_notifications_request, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsRequestBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, when a lookup returns null and breaks out, the code
    // below knows which id failed. Lookups run in field order, body first and wave_drawer last, so
    // for a layout lacking both skip_cta and title the message names skip_cta.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.enable_notifications_cta;
      AppCompatButton enableNotificationsCta = ViewBindings.findChildViewById(rootView, id);
      if (enableNotificationsCta == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.skip_cta;
      MaterialButton skipCta = ViewBindings.findChildViewById(rootView, id);
      if (skipCta == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wave_drawer;
      ConstraintLayout waveDrawer = ViewBindings.findChildViewById(rootView, id);
      if (waveDrawer == null) {
        break missingId;
      }

      // Only reached after all seven views were found, so every field is non-null.
      return new FragmentNotificationsRequestBinding((ConstraintLayout) rootView, body,
          enableNotificationsCta, guideline, progress, skipCta, title, waveDrawer);
    }
    // Converts the numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
