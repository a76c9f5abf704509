/*
 * Implements the search row binding by mapping the inflated views into an array, keeping dirty
 * flags for pending work, and copying the point of interest's name into the name text view when
 * bindings execute. setPoi and invalidateAll only set flags and request a rebind. executeBindings
 * later snapshots and clears the flags under the object's lock and applies whatever they mark.
 * Every method here reads or writes mDirtyFlags inside synchronized(this).
 */
package com.belmemex.maps.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.maps.BR;
import com.belmemex.maps.R;

@SuppressWarnings("unchecked")
public class PoiSearchListItemBindingImpl extends PoiSearchListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the image view at slot 2 of the bindings array; the constructor reads slots 0 and 1
        // for the root and the name view.
        sViewsWithIds.put(R.id.poiImage, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PoiSearchListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for three slots, matching indexes 0 to 2 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PoiSearchListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and the name view once they have been mapped, and setRootTag
        // then associates this binding with the root.
        this.mboundView0.setTag(null);
        this.poiName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, which falls inside the 0x3 mask together with the poi flag.
                // The next execution therefore rewrites the name text even when no poi has been
                // set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.poi is accepted; any other variable ID leaves state untouched and returns false.
        if (BR.poi == variableId) {
            setPoi((com.belmemex.mobile.domain.model.park.PointOfInterest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPoi(@Nullable com.belmemex.mobile.domain.model.park.PointOfInterest Poi) {
        this.mPoi = Poi;
        synchronized(this) {
            // ORs in flag 0 instead of assigning, so a pending full invalidation is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.poi);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because this binding observes no fields; the local field count
        // given to the base class is zero.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setPoi that arrives after this point marks new work
            // instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String poiName = null;
        com.belmemex.mobile.domain.model.park.PointOfInterest poi = mPoi;

        // Either flag triggers the read. With a null poi the name stays null, and null is passed
        // to the text view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (poi != null) {
                    // read poi.name
                    poiName = poi.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.poiName, poiName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): poi
        flag 1 (0x2L): null
    flag mapping end*/
}
