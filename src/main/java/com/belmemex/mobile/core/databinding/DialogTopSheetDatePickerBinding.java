/*
 * Gives typed access to the dialog_top_sheet_date_picker layout, whose root is a MotionLayout.
 * inflate creates the views and hands the root to bind. bind finds the calendar, frame, back icon,
 * sheet and today label by id, in that order, and throws naming the first one absent.
 */
package com.belmemex.mobile.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.core.R;

/**
 * Holds the top-sheet date picker; the root MotionLayout is also motionLayout, and frameLayout is the
 * dimmed area around the sheet.
 */
public final class DialogTopSheetDatePickerBinding implements ViewBinding {
  private final MotionLayout rootView;

  public final CalendarView datepicker;

  public final FrameLayout frameLayout;

  public final AppCompatImageView ivBack;

  public final MotionLayout motionLayout;

  public final LinearLayout sheet;

  public final AppCompatTextView tvToday;

  private DialogTopSheetDatePickerBinding(MotionLayout rootView, CalendarView datepicker, FrameLayout frameLayout, AppCompatImageView ivBack, MotionLayout motionLayout, LinearLayout sheet, AppCompatTextView tvToday) {
    this.rootView = rootView;
    this.datepicker = datepicker;
    this.frameLayout = frameLayout;
    this.ivBack = ivBack;
    this.motionLayout = motionLayout;
    this.sheet = sheet;
    this.tvToday = tvToday;
  }

  @Override
  public MotionLayout getRoot() {
    return rootView;
  }

  public static DialogTopSheetDatePickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Follows the same inflate pattern as the other bindings: the parent only shapes layout params,
   * and it must be non-null when attachToParent is true.
   */
  public static DialogTopSheetDatePickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_top_sheet_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTopSheetDatePickerBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if datepicker, frameLayout and ivBack are found but sheet is not, the break leaves
    // id at R.id.sheet and the exception names id/sheet; tvToday is then never looked up.
    missingId: {
      id = R.id.datepicker;
      CalendarView datepicker = ViewBindings.findChildViewById(rootView, id);
      if (datepicker == null) {
        break missingId;
      }
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      // ViewBindings.findChildViewById searches below the root, not the root itself, so the root
      // is cast instead of looked up. This cast, like the one in the constructor call, throws
      // ClassCastException when the root is not a MotionLayout.
      MotionLayout motionLayout = (MotionLayout) rootView;
      id = R.id.sheet;
      LinearLayout sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }
      id = R.id.tvToday;
      AppCompatTextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }
      return new DialogTopSheetDatePickerBinding((MotionLayout) rootView, datepicker, frameLayout, ivBack, motionLayout, sheet, tvToday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
