/*
 * Holds typed, non-null references to the views of the activity_debug_menu layout, so callers can
 * reach them without their own findViewById calls. Instances come from one of the two inflate
 * methods or from bind. inflate turns the layout resource into a view tree and hands its root to
 * bind. bind looks up every required child by resource ID in a fixed order and passes them all to
 * the private constructor. If any lookup fails, bind throws instead of returning a partly filled
 * binding, so every public field of a returned instance refers to a view in the tree returned by
 * getRoot().
 */
package com.belmemex.mobile.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.login.R;

/**
 * Declares debug menu user interface elements.
 */
public final class ActivityDebugMenuBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot(). bind casts the view it receives to
   * ConstraintLayout, so a layout whose top element is some other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.action_close. This field, uniqueIdLabel and uniqueIdValue (from
   * unique_id_label and unique_id_value) are the only fields whose name differs from their ID
   * name, so search for the snake_case ID when tracing them in the layout.
   */
  @NonNull
  public final AppCompatImageView actionClose;

  @NonNull
  public final RadioButton appBaseCustomRadio;

  @NonNull
  public final EditText appBaseEdit;

  @NonNull
  public final RadioButton appBaseProductionRadio;

  @NonNull
  public final RadioButton appBaseQARAdio;

  @NonNull
  public final RadioGroup appBaseRadios;

  @NonNull
  public final TextView appBaseTitle;

  @NonNull
  public final ImageView baseUrlExpandIcon;

  @NonNull
  public final ConstraintLayout baseUrlsLayout;

  @NonNull
  public final TextView baseUrlsTitle;

  @NonNull
  public final ImageView featureFlagExpandIcon;

  /**
   * Nothing in this class configures any view. This RecyclerView's adapter and layout manager,
   * like every listener and text value, are left to the code that uses the binding.
   */
  @NonNull
  public final RecyclerView featureFlagRecycler;

  @NonNull
  public final TextView featureFlagTitle;

  @NonNull
  public final RadioButton mapBoxCustomRadio;

  @NonNull
  public final RadioButton mapBoxDefaultRadio;

  @NonNull
  public final EditText mapBoxEdit;

  @NonNull
  public final RadioGroup mapBoxRadios;

  @NonNull
  public final TextView mapBoxTitle;

  @NonNull
  public final RadioButton otterCustomRadio;

  @NonNull
  public final EditText otterEdit;

  @NonNull
  public final RadioButton otterProductionRadio;

  @NonNull
  public final RadioButton otterQARadio;

  @NonNull
  public final RadioGroup otterRadios;

  @NonNull
  public final RadioButton otterTestRadio;

  @NonNull
  public final TextView otterTitle;

  @NonNull
  public final Button restoreDefaultsButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView uniqueIdLabel;

  @NonNull
  public final TextView uniqueIdValue;

  @NonNull
  public final RadioButton webCustomRadio;

  @NonNull
  public final EditText webEdit;

  @NonNull
  public final RadioButton webProductionRadio;

  @NonNull
  public final RadioButton webQARadio;

  @NonNull
  public final RadioGroup webRadios;

  @NonNull
  public final RadioButton webStagingRadio;

  @NonNull
  public final TextView webTitle;

  @NonNull
  public final RadioButton webViewCustomRadio;

  @NonNull
  public final RadioButton webViewDefaultRadio;

  @NonNull
  public final EditText webViewEdit;

  @NonNull
  public final RadioGroup webViewRadios;

  @NonNull
  public final TextView webViewTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order matches the argument order in bind's return statement and must be kept in
   * step with it.
   */
  private ActivityDebugMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionClose, @NonNull RadioButton appBaseCustomRadio,
      @NonNull EditText appBaseEdit, @NonNull RadioButton appBaseProductionRadio,
      @NonNull RadioButton appBaseQARAdio, @NonNull RadioGroup appBaseRadios,
      @NonNull TextView appBaseTitle, @NonNull ImageView baseUrlExpandIcon,
      @NonNull ConstraintLayout baseUrlsLayout, @NonNull TextView baseUrlsTitle,
      @NonNull ImageView featureFlagExpandIcon, @NonNull RecyclerView featureFlagRecycler,
      @NonNull TextView featureFlagTitle, @NonNull RadioButton mapBoxCustomRadio,
      @NonNull RadioButton mapBoxDefaultRadio, @NonNull EditText mapBoxEdit,
      @NonNull RadioGroup mapBoxRadios, @NonNull TextView mapBoxTitle,
      @NonNull RadioButton otterCustomRadio, @NonNull EditText otterEdit,
      @NonNull RadioButton otterProductionRadio, @NonNull RadioButton otterQARadio,
      @NonNull RadioGroup otterRadios, @NonNull RadioButton otterTestRadio,
      @NonNull TextView otterTitle, @NonNull Button restoreDefaultsButton, @NonNull Toolbar toolbar,
      @NonNull TextView uniqueIdLabel, @NonNull TextView uniqueIdValue,
      @NonNull RadioButton webCustomRadio, @NonNull EditText webEdit,
      @NonNull RadioButton webProductionRadio, @NonNull RadioButton webQARadio,
      @NonNull RadioGroup webRadios, @NonNull RadioButton webStagingRadio,
      @NonNull TextView webTitle, @NonNull RadioButton webViewCustomRadio,
      @NonNull RadioButton webViewDefaultRadio, @NonNull EditText webViewEdit,
      @NonNull RadioGroup webViewRadios, @NonNull TextView webViewTitle) {
    // Plain assignments with no checks of their own; the non-null guarantee the annotations
    // declare rests entirely on bind.
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.appBaseCustomRadio = appBaseCustomRadio;
    this.appBaseEdit = appBaseEdit;
    this.appBaseProductionRadio = appBaseProductionRadio;
    this.appBaseQARAdio = appBaseQARAdio;
    this.appBaseRadios = appBaseRadios;
    this.appBaseTitle = appBaseTitle;
    this.baseUrlExpandIcon = baseUrlExpandIcon;
    this.baseUrlsLayout = baseUrlsLayout;
    this.baseUrlsTitle = baseUrlsTitle;
    this.featureFlagExpandIcon = featureFlagExpandIcon;
    this.featureFlagRecycler = featureFlagRecycler;
    this.featureFlagTitle = featureFlagTitle;
    this.mapBoxCustomRadio = mapBoxCustomRadio;
    this.mapBoxDefaultRadio = mapBoxDefaultRadio;
    this.mapBoxEdit = mapBoxEdit;
    this.mapBoxRadios = mapBoxRadios;
    this.mapBoxTitle = mapBoxTitle;
    this.otterCustomRadio = otterCustomRadio;
    this.otterEdit = otterEdit;
    this.otterProductionRadio = otterProductionRadio;
    this.otterQARadio = otterQARadio;
    this.otterRadios = otterRadios;
    this.otterTestRadio = otterTestRadio;
    this.otterTitle = otterTitle;
    this.restoreDefaultsButton = restoreDefaultsButton;
    this.toolbar = toolbar;
    this.uniqueIdLabel = uniqueIdLabel;
    this.uniqueIdValue = uniqueIdValue;
    this.webCustomRadio = webCustomRadio;
    this.webEdit = webEdit;
    this.webProductionRadio = webProductionRadio;
    this.webQARadio = webQARadio;
    this.webRadios = webRadios;
    this.webStagingRadio = webStagingRadio;
    this.webTitle = webTitle;
    this.webViewCustomRadio = webViewCustomRadio;
    this.webViewDefaultRadio = webViewDefaultRadio;
    this.webViewEdit = webViewEdit;
    this.webViewRadios = webViewRadios;
    this.webViewTitle = webViewTitle;
  }

  /**
   * Returns the same view bind received, narrowed to ConstraintLayout; every public field points
   * into its subtree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. As a result, the root's layout parameters are not generated from any
   * container, and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityDebugMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must be non-null, because
   * the method calls addView on it.
   */
  @NonNull
  public static ActivityDebugMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout parameters come from it. attachToRoot is false so
    // inflate returns the layout's own root rather than parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_debug_menu, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating keeps root as the layout's top view while still
      // honouring attachToParent.
      parent.addView(root);
    }
    // If a required child is missing, bind throws here, after root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree. Throws NullPointerException naming the first
   * required ID not found under rootView. Throws ClassCastException if rootView is not a
   * ConstraintLayout or if a found view is not the declared type.
   */
  @NonNull
  public static ActivityDebugMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. Breaking out on a null result therefore
    // leaves id holding exactly the missing ID, which the message after the block uses. The block
    // ends in a return, so the code after it runs only on failure.
    missingId: {
      id = R.id.action_close;
      // findChildViewById is generic, so its result is cast to the declared local type at this
      // assignment. If the layout puts a different view type under this ID, the ClassCastException
      // surfaces here rather than later.
      AppCompatImageView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        // Stops at the first missing ID and skips the rest. A layout missing several views reports
        // only the earliest in this order; for example, action_close is reported before
        // appBaseCustomRadio.
        break missingId;
      }

      id = R.id.appBaseCustomRadio;
      RadioButton appBaseCustomRadio = ViewBindings.findChildViewById(rootView, id);
      if (appBaseCustomRadio == null) {
        break missingId;
      }

      id = R.id.appBaseEdit;
      EditText appBaseEdit = ViewBindings.findChildViewById(rootView, id);
      if (appBaseEdit == null) {
        break missingId;
      }

      id = R.id.appBaseProductionRadio;
      RadioButton appBaseProductionRadio = ViewBindings.findChildViewById(rootView, id);
      if (appBaseProductionRadio == null) {
        break missingId;
      }

      id = R.id.appBaseQARAdio;
      RadioButton appBaseQARAdio = ViewBindings.findChildViewById(rootView, id);
      if (appBaseQARAdio == null) {
        break missingId;
      }

      id = R.id.appBaseRadios;
      RadioGroup appBaseRadios = ViewBindings.findChildViewById(rootView, id);
      if (appBaseRadios == null) {
        break missingId;
      }

      id = R.id.appBaseTitle;
      TextView appBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBaseTitle == null) {
        break missingId;
      }

      id = R.id.baseUrlExpandIcon;
      ImageView baseUrlExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (baseUrlExpandIcon == null) {
        break missingId;
      }

      id = R.id.baseUrlsLayout;
      ConstraintLayout baseUrlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseUrlsLayout == null) {
        break missingId;
      }

      id = R.id.baseUrlsTitle;
      TextView baseUrlsTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseUrlsTitle == null) {
        break missingId;
      }

      id = R.id.featureFlagExpandIcon;
      ImageView featureFlagExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (featureFlagExpandIcon == null) {
        break missingId;
      }

      id = R.id.featureFlagRecycler;
      RecyclerView featureFlagRecycler = ViewBindings.findChildViewById(rootView, id);
      if (featureFlagRecycler == null) {
        break missingId;
      }

      id = R.id.featureFlagTitle;
      TextView featureFlagTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureFlagTitle == null) {
        break missingId;
      }

      id = R.id.mapBoxCustomRadio;
      RadioButton mapBoxCustomRadio = ViewBindings.findChildViewById(rootView, id);
      if (mapBoxCustomRadio == null) {
        break missingId;
      }

      id = R.id.mapBoxDefaultRadio;
      RadioButton mapBoxDefaultRadio = ViewBindings.findChildViewById(rootView, id);
      if (mapBoxDefaultRadio == null) {
        break missingId;
      }

      id = R.id.mapBoxEdit;
      EditText mapBoxEdit = ViewBindings.findChildViewById(rootView, id);
      if (mapBoxEdit == null) {
        break missingId;
      }

      id = R.id.mapBoxRadios;
      RadioGroup mapBoxRadios = ViewBindings.findChildViewById(rootView, id);
      if (mapBoxRadios == null) {
        break missingId;
      }

      id = R.id.mapBoxTitle;
      TextView mapBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapBoxTitle == null) {
        break missingId;
      }

      id = R.id.otterCustomRadio;
      RadioButton otterCustomRadio = ViewBindings.findChildViewById(rootView, id);
      if (otterCustomRadio == null) {
        break missingId;
      }

      id = R.id.otterEdit;
      EditText otterEdit = ViewBindings.findChildViewById(rootView, id);
      if (otterEdit == null) {
        break missingId;
      }

      id = R.id.otterProductionRadio;
      RadioButton otterProductionRadio = ViewBindings.findChildViewById(rootView, id);
      if (otterProductionRadio == null) {
        break missingId;
      }

      id = R.id.otterQARadio;
      RadioButton otterQARadio = ViewBindings.findChildViewById(rootView, id);
      if (otterQARadio == null) {
        break missingId;
      }

      id = R.id.otterRadios;
      RadioGroup otterRadios = ViewBindings.findChildViewById(rootView, id);
      if (otterRadios == null) {
        break missingId;
      }

      id = R.id.otterTestRadio;
      RadioButton otterTestRadio = ViewBindings.findChildViewById(rootView, id);
      if (otterTestRadio == null) {
        break missingId;
      }

      id = R.id.otterTitle;
      TextView otterTitle = ViewBindings.findChildViewById(rootView, id);
      if (otterTitle == null) {
        break missingId;
      }

      id = R.id.restoreDefaultsButton;
      Button restoreDefaultsButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreDefaultsButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar is the AndroidX appcompat class per the imports, so the layout must use that class
      // for the cast at this assignment to succeed.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unique_id_label;
      TextView uniqueIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (uniqueIdLabel == null) {
        break missingId;
      }

      id = R.id.unique_id_value;
      TextView uniqueIdValue = ViewBindings.findChildViewById(rootView, id);
      if (uniqueIdValue == null) {
        break missingId;
      }

      id = R.id.webCustomRadio;
      RadioButton webCustomRadio = ViewBindings.findChildViewById(rootView, id);
      if (webCustomRadio == null) {
        break missingId;
      }

      id = R.id.webEdit;
      EditText webEdit = ViewBindings.findChildViewById(rootView, id);
      if (webEdit == null) {
        break missingId;
      }

      id = R.id.webProductionRadio;
      RadioButton webProductionRadio = ViewBindings.findChildViewById(rootView, id);
      if (webProductionRadio == null) {
        break missingId;
      }

      id = R.id.webQARadio;
      RadioButton webQARadio = ViewBindings.findChildViewById(rootView, id);
      if (webQARadio == null) {
        break missingId;
      }

      id = R.id.webRadios;
      RadioGroup webRadios = ViewBindings.findChildViewById(rootView, id);
      if (webRadios == null) {
        break missingId;
      }

      id = R.id.webStagingRadio;
      RadioButton webStagingRadio = ViewBindings.findChildViewById(rootView, id);
      if (webStagingRadio == null) {
        break missingId;
      }

      id = R.id.webTitle;
      TextView webTitle = ViewBindings.findChildViewById(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      id = R.id.webViewCustomRadio;
      RadioButton webViewCustomRadio = ViewBindings.findChildViewById(rootView, id);
      if (webViewCustomRadio == null) {
        break missingId;
      }

      id = R.id.webViewDefaultRadio;
      RadioButton webViewDefaultRadio = ViewBindings.findChildViewById(rootView, id);
      if (webViewDefaultRadio == null) {
        break missingId;
      }

      id = R.id.webViewEdit;
      EditText webViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (webViewEdit == null) {
        break missingId;
      }

      id = R.id.webViewRadios;
      RadioGroup webViewRadios = ViewBindings.findChildViewById(rootView, id);
      if (webViewRadios == null) {
        break missingId;
      }

      // Last required lookup. A view added to the binding needs its own lookup in this chain, a
      // field, a constructor parameter and an argument in the matching position below.
      id = R.id.webViewTitle;
      TextView webViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (webViewTitle == null) {
        break missingId;
      }

      // Reached only when every lookup in the block succeeded. Arguments follow the constructor's
      // parameter order. Many share a type (RadioButton, TextView, EditText), so a swapped pair
      // would still compile and would bind the wrong views without any error.
      return new ActivityDebugMenuBinding((ConstraintLayout) rootView, actionClose,
          appBaseCustomRadio, appBaseEdit, appBaseProductionRadio, appBaseQARAdio, appBaseRadios,
          appBaseTitle, baseUrlExpandIcon, baseUrlsLayout, baseUrlsTitle, featureFlagExpandIcon,
          featureFlagRecycler, featureFlagTitle, mapBoxCustomRadio, mapBoxDefaultRadio, mapBoxEdit,
          mapBoxRadios, mapBoxTitle, otterCustomRadio, otterEdit, otterProductionRadio, otterQARadio,
          otterRadios, otterTestRadio, otterTitle, restoreDefaultsButton, toolbar, uniqueIdLabel,
          uniqueIdValue, webCustomRadio, webEdit, webProductionRadio, webQARadio, webRadios,
          webStagingRadio, webTitle, webViewCustomRadio, webViewDefaultRadio, webViewEdit,
          webViewRadios, webViewTitle);
    }
    // Turns the numeric ID left in id into its full resource name of the form package:id/name, so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see an incomplete layout as a NullPointerException whose text is the fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
