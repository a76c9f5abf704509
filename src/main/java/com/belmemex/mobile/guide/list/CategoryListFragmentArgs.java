/*
 * Carries the category list screen's two navigation arguments, a GuideCategory and a showAllEvents
 * flag, in one untyped map keyed by the argument names. fromBundle and fromSavedStateHandle fill
 * the map from incoming state and put null or false for any absent key. toBundle and
 * toSavedStateHandle write the map back out under the same keys, and the getters cast the stored
 * values back to their types. The nested Builder starts empty or copies a map, sets each value,
 * and hands the map to the private constructor.
 */
package com.belmemex.mobile.guide.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.belmemex.mobile.guide.model.GuideCategory;

import java.io.Serializable;
import java.util.HashMap;

public class CategoryListFragmentArgs implements NavArgs {
  /**
   * Keys are the literal strings "category" and "showAllEvents"; every read and write in this
   * class and its Builder must use the same spelling, or a stored value is never found.
   */
  private final HashMap arguments = new HashMap();

  private CategoryListFragmentArgs() {
  }

  /**
   * Copies the entries instead of keeping the Builder's map, so a built instance is not changed
   * when the same Builder is later reused.
   */
  private CategoryListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static CategoryListFragmentArgs fromBundle(Bundle bundle) {
    CategoryListFragmentArgs __result = new CategoryListFragmentArgs();
    // Setting the class loader first lets the bundle unmarshal the GuideCategory type when
    // bundle.get is called below.
    bundle.setClassLoader(CategoryListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("category")) {
      GuideCategory category;
      // The check is on the declared class, not on the stored value, so it gives the same answer
      // on every call; the cast below fails only if the stored object is some other type.
      if (Parcelable.class.isAssignableFrom(GuideCategory.class) || Serializable.class.isAssignableFrom(GuideCategory.class)) {
        category = (GuideCategory) bundle.get("category");
      } else {
        throw new UnsupportedOperationException(GuideCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("category", category);
    } else {
      // An absent key still gets an entry, so getCategory returns null and equals treats the key
      // as present.
      __result.arguments.put("category", null);
    }
    if (bundle.containsKey("showAllEvents")) {
      boolean showAllEvents;
      showAllEvents = bundle.getBoolean("showAllEvents");
      __result.arguments.put("showAllEvents", showAllEvents);
    } else {
      // Defaults to false when no flag was passed, so every instance made here holds a Boolean for
      // getShowAllEvents to unbox.
      __result.arguments.put("showAllEvents", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static CategoryListFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    CategoryListFragmentArgs __result = new CategoryListFragmentArgs();
    if (savedStateHandle.contains("category")) {
      GuideCategory category;
      // The value is cast straight from the handle, without the Parcelable or Serializable check
      // used in fromBundle.
      category = (GuideCategory) savedStateHandle.get("category");
      __result.arguments.put("category", category);
    } else {
      __result.arguments.put("category", null);
    }
    if (savedStateHandle.contains("showAllEvents")) {
      boolean showAllEvents;
      showAllEvents = savedStateHandle.get("showAllEvents");
      __result.arguments.put("showAllEvents", showAllEvents);
    } else {
      __result.arguments.put("showAllEvents", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public GuideCategory getCategory() {
    return (GuideCategory) arguments.get("category");
  }

  @SuppressWarnings("unchecked")
  public boolean getShowAllEvents() {
    // Unboxes the stored Boolean; instances from fromBundle or fromSavedStateHandle always hold
    // this key.
    return (boolean) arguments.get("showAllEvents");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("category")) {
      GuideCategory category = (GuideCategory) arguments.get("category");
      // A null category also takes this branch, so an unset value is written as a null parcelable
      // whatever the class implements; for example, a null category gives
      // putParcelable("category", null).
      if (Parcelable.class.isAssignableFrom(GuideCategory.class) || category == null) {
        __result.putParcelable("category", (Parcelable) Parcelable.class.cast(category));
      } else if (Serializable.class.isAssignableFrom(GuideCategory.class)) {
        __result.putSerializable("category", (Serializable) Serializable.class.cast(category));
      } else {
        throw new UnsupportedOperationException(GuideCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Reached only for an instance from a Builder that never set the category; the key is still
      // written, with null.
      __result.putSerializable("category", null);
    }
    if (arguments.containsKey("showAllEvents")) {
      boolean showAllEvents = (boolean) arguments.get("showAllEvents");
      __result.putBoolean("showAllEvents", showAllEvents);
    } else {
      // Written as false here, so a receiver reading it back gets the same value as for a missing
      // key.
      __result.putBoolean("showAllEvents", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("category")) {
      GuideCategory category = (GuideCategory) arguments.get("category");
      // Same branch order as toBundle, so both outputs store the category in the same way.
      if (Parcelable.class.isAssignableFrom(GuideCategory.class) || category == null) {
        __result.set("category", (Parcelable) Parcelable.class.cast(category));
      } else if (Serializable.class.isAssignableFrom(GuideCategory.class)) {
        __result.set("category", (Serializable) Serializable.class.cast(category));
      } else {
        throw new UnsupportedOperationException(GuideCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("category", null);
    }
    if (arguments.containsKey("showAllEvents")) {
      boolean showAllEvents = (boolean) arguments.get("showAllEvents");
      __result.set("showAllEvents", showAllEvents);
    } else {
      __result.set("showAllEvents", false);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    CategoryListFragmentArgs that = (CategoryListFragmentArgs) object;
    // Both key presence and value must match, so a map without "category" differs from one holding
    // it as null, even though getCategory returns null for both.
    if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
      return false;
    }
    if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
      return false;
    }
    if (arguments.containsKey("showAllEvents") != that.arguments.containsKey("showAllEvents")) {
      return false;
    }
    if (getShowAllEvents() != that.getShowAllEvents()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Mixes the two values with the usual 31 multiplier; for example, a null category and a true
    // flag give 31*(31*1+0)+1 = 962.
    result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
    result = 31 * result + (getShowAllEvents() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CategoryListFragmentArgs{"
        + "category=" + getCategory()
        + ", showAllEvents=" + getShowAllEvents()
        + "}";
  }

  /**
   * Builds or edits an argument set; starting from an existing instance copies its entries, so the
   * original stays unchanged.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(CategoryListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts empty, so build gives an instance whose missing keys toBundle and toSavedStateHandle
     * fill with null and false.
     */
    public Builder() {
    }

    public CategoryListFragmentArgs build() {
      CategoryListFragmentArgs result = new CategoryListFragmentArgs(arguments);
      return result;
    }

    /**
     * Returns this so calls can chain, for example new
     * Builder().setCategory(c).setShowAllEvents(true).build().
     */
    public CategoryListFragmentArgs.Builder setCategory(GuideCategory category) {
      this.arguments.put("category", category);
      return this;
    }

    public CategoryListFragmentArgs.Builder setShowAllEvents(boolean showAllEvents) {
      this.arguments.put("showAllEvents", showAllEvents);
      return this;
    }

    @SuppressWarnings("unchecked")
    public GuideCategory getCategory() {
      return (GuideCategory) arguments.get("category");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowAllEvents() {
      return (boolean) arguments.get("showAllEvents");
    }
  }
}
