/*
 * Builds the navigation action from the event detail screen to the guide category list, with two
 * optional arguments: a GuideCategory and a showAllEvents flag. Setters store values in a map
 * keyed by argument name and return the action for chaining; getArguments turns that map into a
 * Bundle, filling in defaults for keys that were never set. equals, hashCode and toString are
 * derived from the two arguments and the action id.
 */
package com.belmemex.mobile.guide.event;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.belmemex.mobile.guide.R;
import com.belmemex.mobile.guide.model.GuideCategory;

import java.io.Serializable;
import java.util.HashMap;

public class EventDetailFragmentDirections {
  private EventDetailFragmentDirections() {
  }

  @NonNull
  public static ActionEventDetailToGuideCategoryList actionEventDetailToGuideCategoryList() {
    return new ActionEventDetailToGuideCategoryList();
  }

  public static class ActionEventDetailToGuideCategoryList implements NavDirections {
    /**
     * Raw map from argument name to value; a key's presence tells whether the argument was set,
     * which getArguments and equals both rely on.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionEventDetailToGuideCategoryList() {
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A set category, even null, is written as a Parcelable when GuideCategory implements
      // Parcelable; the null test lets a null value through without depending on its type.
      if (arguments.containsKey("category")) {
        GuideCategory category = (GuideCategory) arguments.get("category");
        if (Parcelable.class.isAssignableFrom(GuideCategory.class) || category == null) {
          __result.putParcelable("category", (Parcelable) Parcelable.class.cast(category));
        } else if (Serializable.class.isAssignableFrom(GuideCategory.class)) {
          // Used only when GuideCategory is Serializable but not Parcelable; a type that is
          // neither makes getArguments throw UnsupportedOperationException.
          __result.putSerializable("category", (Serializable) Serializable.class.cast(category));
        } else {
          throw new UnsupportedOperationException(GuideCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset category is still written under its key, with a null value.
        __result.putSerializable("category", null);
      }
      if (arguments.containsKey("showAllEvents")) {
        boolean showAllEvents = (boolean) arguments.get("showAllEvents");
        __result.putBoolean("showAllEvents", showAllEvents);
      } else {
        // showAllEvents defaults to false when it was never set.
        __result.putBoolean("showAllEvents", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionEventDetailToGuideCategoryList;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public GuideCategory getCategory() {
      return (GuideCategory) arguments.get("category");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowAllEvents() {
      // The cast unboxes the stored value, so this needs setShowAllEvents to have been called
      // first; equals, hashCode and toString all call it.
      return (boolean) arguments.get("showAllEvents");
    }

    @NonNull
    public ActionEventDetailToGuideCategoryList setCategory(@Nullable GuideCategory category) {
      this.arguments.put("category", category);
      return this;
    }

    @NonNull
    public ActionEventDetailToGuideCategoryList setShowAllEvents(boolean showAllEvents) {
      this.arguments.put("showAllEvents", showAllEvents);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEventDetailToGuideCategoryList that = (ActionEventDetailToGuideCategoryList) object;
      // Two actions are equal only if the same keys were set and the category, flag and action id
      // all match; one that set category to null differs from one that never set it.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // 31-based hash over category, flag and action id; for a null category, showAllEvents true
      // and action id A it gives 31 * (31 * (31 * 1 + 0) + 1) + A = 29822 + A.
      int result = 1;
      result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
      result = 31 * result + (getShowAllEvents() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEventDetailToGuideCategoryList(actionId=" + getActionId() + "){"
          + "category=" + getCategory()
          + ", showAllEvents=" + getShowAllEvents()
          + "}";
    }
  }
}
