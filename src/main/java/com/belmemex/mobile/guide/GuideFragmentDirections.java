/*
 * Provides the navigation actions that lead away from the Guide screen. Four of them take no
 * arguments and return an ActionOnlyNavDirections that wraps a fixed action id. The category-list
 * action is a mutable builder instead. Its setters collect optional arguments in a map, and those
 * arguments become a Bundle only when getArguments() is called. Callers get an action from a
 * static method, chain setters as needed, and pass the result on for navigation.
 */
package com.belmemex.mobile.guide;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belmemex.mobile.guide.model.GuideCategory;

import java.io.Serializable;
import java.util.HashMap;

public class GuideFragmentDirections {

  /**
   * The private constructor leaves only the static methods as the way to use this class.
   */
  private GuideFragmentDirections() {
  }

  /**
   * @return A possible action from Guide to Account
   */
  public static NavDirections actionGuideToAccount() {
    return new ActionOnlyNavDirections(R.id.actionGuideToAccount);
  }

  /**
   * @return A possible action from Guide to Schedule
   */
  public static NavDirections actionGuideToSchedule() {
    return new ActionOnlyNavDirections(R.id.actionGuideToSchedule);
  }

  /**
   * @return a new action to the guide category list; its arguments are set on the returned object.
   */
  public static ActionGuideToGuideCategoryList actionGuideToGuideCategoryList() {
    return new ActionGuideToGuideCategoryList();
  }

  /**
   * @return A possible action to move to Park Selection
   */
  public static NavDirections actionGuideToParkSelection() {
    return new ActionOnlyNavDirections(R.id.actionGuideToParkSelection);
  }

  /**
   * @return A possible action to move to Event Detail
   */
  public static NavDirections actionGuideToEventDetail() {
    return new ActionOnlyNavDirections(R.id.actionGuideToEventDetail);
  }

  public static class ActionGuideToGuideCategoryList implements NavDirections {

    /**
     * A raw map keyed by argument name. A key is present only once its setter has run. This lets
     * getArguments() and equals() tell an unset argument apart from one set to null or false.
     */
    private final HashMap arguments = new HashMap();

    private ActionGuideToGuideCategoryList() {
    }

    /**
     * Stores the value even when it is null, so a null category still counts as set. Each setter
     * returns this so calls can be chained.
     */
    public ActionGuideToGuideCategoryList setCategory(GuideCategory category) {
      arguments.put("category", category);
      return this;
    }

    public ActionGuideToGuideCategoryList setShowAllEvents(boolean showAllEvents) {
      arguments.put("showAllEvents", showAllEvents);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("category")) {
        GuideCategory category = (GuideCategory) arguments.get("category");
        // A null category takes this branch whatever GuideCategory implements, so null is written
        // with putParcelable. Class.cast(null) returns null without throwing.
        if (Parcelable.class.isAssignableFrom(GuideCategory.class) || category == null) {
          result.putParcelable("category", Parcelable.class.cast(category));
        } else if (Serializable.class.isAssignableFrom(GuideCategory.class)) {
          result.putSerializable("category", Serializable.class.cast(category));
        } else {
          // Reached only for a non-null category whose class implements neither interface. If
          // GuideCategory loses both supertypes, every getArguments() call with a category set
          // throws here.
          throw new UnsupportedOperationException(
              GuideCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset category still writes the key with a null value, so the Bundle always contains
        // a category entry.
        result.putSerializable("category", null);
      }
      if (arguments.containsKey("showAllEvents")) {
        boolean showAllEvents = (boolean) arguments.get("showAllEvents");
        result.putBoolean("showAllEvents", showAllEvents);
      } else {
        // When the flag was never set, the Bundle gets false, so the receiving side always finds a
        // boolean.
        result.putBoolean("showAllEvents", false);
      }
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.actionGuideToGuideCategoryList;
    }

    @SuppressWarnings("unchecked")
    public GuideCategory getCategory() {
      return (GuideCategory) arguments.get("category");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowAllEvents() {
      return (boolean) arguments.get("showAllEvents");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionGuideToGuideCategoryList that = (ActionGuideToGuideCategoryList) object;
      // Presence is compared before values. An action whose category was explicitly set to null is
      // therefore unequal to one where it was never set, even though both give the same Bundle.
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
      int result = 1;
      result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
      result = 31 * result + (getShowAllEvents() ? 1 : 0);
      // hashCode() uses values only, ignoring presence, which stays consistent with equals().
      // Example: with a null category and showAllEvents true, result goes 31, then 31*31+1 = 962,
      // then 31*962 + actionId = 29822 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGuideToGuideCategoryList(actionId=" + getActionId() + "){"
          + "category=" + getCategory()
          + ", showAllEvents=" + getShowAllEvents()
          + "}";
    }
  }
}
