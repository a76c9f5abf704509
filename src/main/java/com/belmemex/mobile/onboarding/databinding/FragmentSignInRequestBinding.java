/*
 * Wraps the sign-in request layout in typed fields for its title, body, two call-to-action buttons
 * and supporting views. inflate creates the view tree and always hands it to bind; bind can also
 * be used on an already inflated view. bind resolves eight child ids in turn and either returns a
 * full binding or throws naming the first id it could not find.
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

import com.belmemex.mobile.onboarding.R;

public final class FragmentSignInRequestBinding implements ViewBinding {
  /**
   * The layout root; bind requires the passed view to be a ConstraintLayout and casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final AppCompatButton createAccountCta;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View notificationsIndicator;

  @NonNull
  public final LinearLayout progress;

  @NonNull
  public final AppCompatButton signInCta;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout waveDrawer;

  private FragmentSignInRequestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull AppCompatButton createAccountCta, @NonNull Guideline guideline,
      @NonNull View notificationsIndicator, @NonNull LinearLayout progress,
      @NonNull AppCompatButton signInCta, @NonNull TextView title,
      @NonNull ConstraintLayout waveDrawer) {
    this.rootView = rootView;
    this.body = body;
    this.createAccountCta = createAccountCta;
    this.guideline = guideline;
    this.notificationsIndicator = notificationsIndicator;
    this.progress = progress;
    this.signInCta = signInCta;
    this.title = title;
    this.waveDrawer = waveDrawer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the root, but attachment is deferred so the returned
    // view is the root itself.
    View root = inflater.inflate(R.layout.fragment_sign_in_request, parent, false);
    // addView is called on parent here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInRequestBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out, skipping the constructor, and leaves id set to
    // that view's id. With eight checks in a fixed order, the reported id is always the earliest
    // missing one; e.g. with create_account_cta and sign_in_cta both gone, the message names
    // create_account_cta.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.create_account_cta;
      AppCompatButton createAccountCta = ViewBindings.findChildViewById(rootView, id);
      if (createAccountCta == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.notifications_indicator;
      View notificationsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (notificationsIndicator == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sign_in_cta;
      AppCompatButton signInCta = ViewBindings.findChildViewById(rootView, id);
      if (signInCta == null) {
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

      // All eight lookups succeeded; the root cast is the last point of failure.
      return new FragmentSignInRequestBinding((ConstraintLayout) rootView, body, createAccountCta,
          guideline, notificationsIndicator, progress, signInCta, title, waveDrawer);
    }
    // The exception message is built from the resource name, not the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
