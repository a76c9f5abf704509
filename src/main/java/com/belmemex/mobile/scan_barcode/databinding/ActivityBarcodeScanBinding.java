/*
 * Binds the barcode-scan layout, a FrameLayout holding one camera PreviewView, to a typed field.
 * inflate builds the view tree and hands it to bind, which looks the preview up by id and throws
 * if it is absent, so a returned binding always holds a non-null preview.
 */
package com.belmemex.mobile.scan_barcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.scan_barcode.R;

public final class ActivityBarcodeScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PreviewView scanningViewFinder;

  private ActivityBarcodeScanBinding(@NonNull FrameLayout rootView,
      @NonNull PreviewView scanningViewFinder) {
    this.rootView = rootView;
    this.scanningViewFinder = scanningViewFinder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root rather than the parent, while parent
    // still supplies layout params; the addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.activity_barcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.scanningViewFinder;
      PreviewView scanningViewFinder = ViewBindings.findChildViewById(rootView, id);
      if (scanningViewFinder == null) {
        break missingId;
      }

      return new ActivityBarcodeScanBinding((FrameLayout) rootView, scanningViewFinder);
    }
    // Reached only by the break above, with id still holding the lookup that failed, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
