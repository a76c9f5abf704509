/*
 * Holds typed references to the views of the create-account screen so an activity can reach each
 * view without looking it up again. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up each required child by resource id in a fixed order and builds an instance only when
 * all twenty are found; otherwise it throws and names the first id that is missing. Every field is
 * final and set once by the private constructor.
 */
package com.belmemex.mobile.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belmemex.mobile.login.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot; instances come only
 * from bind, because the constructor is private.
 */
public final class ActivityCreateAccountBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a layout whose root is any other type
   * fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ConstraintLayout Group helpers, which let the views they reference be shown or hidden together
   * by setting the group's visibility.
   */
  @NonNull
  public final Group accountCreationAgeWarningCopyGroup;

  @NonNull
  public final Group accountCreationMarketingOptInCopyGroup;

  @NonNull
  public final AppCompatImageView brandLogo;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final AppCompatTextView createAccountBody;

  @NonNull
  public final AppCompatButton createAccountButton;

  @NonNull
  public final AppCompatTextView createAccountHeadline;

  @NonNull
  public final AppCompatTextView createAccountLegalStatement;

  @NonNull
  public final ProgressBar createAccountProgressSpinner;

  @NonNull
  public final LinearLayout legalLinkLayout;

  @NonNull
  public final CheckBox marketingOptInCheckBox;

  @NonNull
  public final AppCompatTextView marketingOptInLegalStatement;

  @NonNull
  public final TextInputEditText passwordField;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final AppCompatTextView privacyPolicyLink;

  @NonNull
  public final Toolbar signInToolbar;

  @NonNull
  public final AppCompatTextView termsAndConditionsLink;

  @NonNull
  public final TextInputEditText usernameField;

  @NonNull
  public final TextInputLayout usernameLayout;

  /**
   * Private so that an instance exists only after bind has found every view; the arguments follow
   * the same order as the fields.
   */
  private ActivityCreateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group accountCreationAgeWarningCopyGroup,
      @NonNull Group accountCreationMarketingOptInCopyGroup,
      @NonNull AppCompatImageView brandLogo, @NonNull ScrollView contentScrollView,
      @NonNull AppCompatTextView createAccountBody, @NonNull AppCompatButton createAccountButton,
      @NonNull AppCompatTextView createAccountHeadline,
      @NonNull AppCompatTextView createAccountLegalStatement,
      @NonNull ProgressBar createAccountProgressSpinner, @NonNull LinearLayout legalLinkLayout,
      @NonNull CheckBox marketingOptInCheckBox,
      @NonNull AppCompatTextView marketingOptInLegalStatement,
      @NonNull TextInputEditText passwordField, @NonNull TextInputLayout passwordLayout,
      @NonNull AppCompatTextView privacyPolicyLink, @NonNull Toolbar signInToolbar,
      @NonNull AppCompatTextView termsAndConditionsLink, @NonNull TextInputEditText usernameField,
      @NonNull TextInputLayout usernameLayout) {
    this.rootView = rootView;
    this.accountCreationAgeWarningCopyGroup = accountCreationAgeWarningCopyGroup;
    this.accountCreationMarketingOptInCopyGroup = accountCreationMarketingOptInCopyGroup;
    this.brandLogo = brandLogo;
    this.contentScrollView = contentScrollView;
    this.createAccountBody = createAccountBody;
    this.createAccountButton = createAccountButton;
    this.createAccountHeadline = createAccountHeadline;
    this.createAccountLegalStatement = createAccountLegalStatement;
    this.createAccountProgressSpinner = createAccountProgressSpinner;
    this.legalLinkLayout = legalLinkLayout;
    this.marketingOptInCheckBox = marketingOptInCheckBox;
    this.marketingOptInLegalStatement = marketingOptInLegalStatement;
    this.passwordField = passwordField;
    this.passwordLayout = passwordLayout;
    this.privacyPolicyLink = privacyPolicyLink;
    this.signInToolbar = signInToolbar;
    this.termsAndConditionsLink = termsAndConditionsLink;
    this.usernameField = usernameField;
    this.usernameLayout = usernameLayout;
  }

  /**
   * Returns the inflated root, which is the view an activity hands to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's XML layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot set to false, and any attaching is done by
    // hand below; passing the parent still lets the root's layout parameters be built from it.
    View root = inflater.inflate(R.layout.activity_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing id throws only once the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first miss ends the search, so the error names only that
   * one id even if several are absent.
   */
  @NonNull
  public static ActivityCreateAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure below can name the missing view.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call with break, while
    // success returns from inside the block; reaching the code after the block therefore means
    // exactly one lookup returned null.
    missingId: {
      id = R.id.account_creation_age_warning_copy_group;
      // findChildViewById is generic, so its result is cast to the local's declared type; a view
      // of some other class under this id fails here with a ClassCastException rather than with
      // the missing-view error.
      Group accountCreationAgeWarningCopyGroup = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationAgeWarningCopyGroup == null) {
        break missingId;
      }

      id = R.id.account_creation_marketing_opt_in_copy_group;
      Group accountCreationMarketingOptInCopyGroup = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationMarketingOptInCopyGroup == null) {
        break missingId;
      }

      id = R.id.brandLogo;
      AppCompatImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.createAccountBody;
      AppCompatTextView createAccountBody = ViewBindings.findChildViewById(rootView, id);
      if (createAccountBody == null) {
        break missingId;
      }

      // Like every other lookup, this one searches the whole view tree under rootView, not only
      // direct children, so a view nested several levels deep is still found.
      id = R.id.createAccountButton;
      AppCompatButton createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.createAccountHeadline;
      AppCompatTextView createAccountHeadline = ViewBindings.findChildViewById(rootView, id);
      if (createAccountHeadline == null) {
        break missingId;
      }

      id = R.id.createAccountLegalStatement;
      AppCompatTextView createAccountLegalStatement = ViewBindings.findChildViewById(rootView, id);
      if (createAccountLegalStatement == null) {
        break missingId;
      }

      id = R.id.create_account_progress_spinner;
      ProgressBar createAccountProgressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (createAccountProgressSpinner == null) {
        break missingId;
      }

      id = R.id.legalLinkLayout;
      LinearLayout legalLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (legalLinkLayout == null) {
        break missingId;
      }

      id = R.id.marketing_opt_in_check_box;
      CheckBox marketingOptInCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (marketingOptInCheckBox == null) {
        break missingId;
      }

      id = R.id.marketing_opt_in_legal_statement;
      AppCompatTextView marketingOptInLegalStatement = ViewBindings.findChildViewById(rootView, id);
      if (marketingOptInLegalStatement == null) {
        break missingId;
      }

      // The text field and its wrapping TextInputLayout have separate ids and are looked up
      // separately, so both must be present in the layout.
      id = R.id.passwordField;
      TextInputEditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLink;
      AppCompatTextView privacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLink == null) {
        break missingId;
      }

      // The toolbar is looked up inside the layout like any other view; bind itself does not
      // install it as the action bar.
      id = R.id.signInToolbar;
      Toolbar signInToolbar = ViewBindings.findChildViewById(rootView, id);
      if (signInToolbar == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsLink;
      AppCompatTextView termsAndConditionsLink = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsLink == null) {
        break missingId;
      }

      id = R.id.usernameField;
      TextInputEditText usernameField = ViewBindings.findChildViewById(rootView, id);
      if (usernameField == null) {
        break missingId;
      }

      // This is the last check, so at the constructor call below every local is non-null.
      id = R.id.usernameLayout;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws a ClassCastException instead of
      // the missing-view error.
      return new ActivityCreateAccountBinding((ConstraintLayout) rootView,
          accountCreationAgeWarningCopyGroup, accountCreationMarketingOptInCopyGroup, brandLogo,
          contentScrollView, createAccountBody, createAccountButton, createAccountHeadline,
          createAccountLegalStatement, createAccountProgressSpinner, legalLinkLayout,
          marketingOptInCheckBox, marketingOptInLegalStatement, passwordField, passwordLayout,
          privacyPolicyLink, signInToolbar, termsAndConditionsLink, usernameField, usernameLayout);
    }
    // id still holds the value from the lookup that failed; for example, if usernameField were
    // absent, id would be R.id.usernameField and the message would carry its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind's result, so callers
    // never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
