/*
 * Holds the navigation arguments for the point-of-interest detail screen, which is one required,
 * non-null String "poiId". An instance can be built in three ways: from a Bundle, from a
 * SavedStateHandle, or through the Builder. Each way either stores a non-null poiId or throws
 * IllegalArgumentException. toBundle and toSavedStateHandle write the value back under the same
 * "poiId" key, so converting an instance out and reading it back in gives an equal instance.
 */
package com.belmemex.maps.poi.detail;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PointOfInterestDetailFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value, with "poiId" as its only key; callers cast values on
     * every read.
     */
    private final HashMap arguments = new HashMap();

    private PointOfInterestDetailFragmentArgs() {
    }

    private PointOfInterestDetailFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static PointOfInterestDetailFragmentArgs fromBundle(Bundle bundle) {
        PointOfInterestDetailFragmentArgs __result = new PointOfInterestDetailFragmentArgs();
        // Sets the class loader before any read, so the Bundle can rebuild its values with this
        // app's classes.
        bundle.setClassLoader(PointOfInterestDetailFragmentArgs.class.getClassLoader());
        // Throws in two cases: the key is missing, or the key is present but holds null.
        if (bundle.containsKey("poiId")) {
            String poiId;
            poiId = bundle.getString("poiId");
            if (poiId == null) {
                throw new IllegalArgumentException("Argument \"poiId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("poiId", poiId);
        } else {
            throw new IllegalArgumentException("Required argument \"poiId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static PointOfInterestDetailFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        PointOfInterestDetailFragmentArgs __result = new PointOfInterestDetailFragmentArgs();
        // Follows the same rules as fromBundle, reading from the handle instead.
        if (savedStateHandle.contains("poiId")) {
            String poiId;
            poiId = savedStateHandle.get("poiId");
            if (poiId == null) {
                throw new IllegalArgumentException("Argument \"poiId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("poiId", poiId);
        } else {
            throw new IllegalArgumentException("Required argument \"poiId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getPoiId() {
        // Every public construction path stores a non-null poiId, so this returns non-null on any
        // instance built through them.
        return (String) arguments.get("poiId");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Every instance holds the key, so this check passes in each case and the Bundle always
        // gets "poiId".
        if (arguments.containsKey("poiId")) {
            String poiId = (String) arguments.get("poiId");
            __result.putString("poiId", poiId);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("poiId")) {
            String poiId = (String) arguments.get("poiId");
            __result.set("poiId", poiId);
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
        PointOfInterestDetailFragmentArgs that = (PointOfInterestDetailFragmentArgs) object;
        // Compares whether each side holds the key first, then compares the values, treating null
        // as equal only to null.
        if (arguments.containsKey("poiId") != that.arguments.containsKey("poiId")) {
            return false;
        }
        if (getPoiId() != null ? !getPoiId().equals(that.getPoiId()) : that.getPoiId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1 and folds in the value. For example, if poiId's hashCode is 5, the result is
        // 31*1+5 = 36. A null poiId gives 31.
        result = 31 * result + (getPoiId() != null ? getPoiId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PointOfInterestDetailFragmentArgs{"
            + "poiId=" + getPoiId()
            + "}";
    }

    /**
     * Mutable builder for making a changed copy of the arguments, or for building new ones from a
     * poiId.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(PointOfInterestDetailFragmentArgs original) {
            // Copies the entries, so calls to setPoiId on the builder leave the original instance
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder(String poiId) {
            if (poiId == null) {
                throw new IllegalArgumentException("Argument \"poiId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("poiId", poiId);
        }

        @SuppressWarnings("unchecked")
        public PointOfInterestDetailFragmentArgs build() {
            // The private constructor copies the map with putAll, so changing the builder after
            // build() does not alter the built instance.
            PointOfInterestDetailFragmentArgs result = new PointOfInterestDetailFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        public Builder setPoiId(String poiId) {
            // Rejects null with the same message as the constructors, which keeps poiId non-null
            // in every instance it builds.
            if (poiId == null) {
                throw new IllegalArgumentException("Argument \"poiId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("poiId", poiId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getPoiId() {
            return (String) arguments.get("poiId");
        }
    }
}
