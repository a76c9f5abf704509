/*
 * Exposes the navigation actions available from the point-of-interest detail screen as
 * NavDirections. It has one local action to the guide and one global login action that this class
 * hands off to the main graph.
 */
package com.belmemex.maps.poi.detail;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belmemex.maps.R;
import com.belmemex.mobile.NavMainDirections;

public class PointOfInterestDetailFragmentDirections {
    private PointOfInterestDetailFragmentDirections() {
    }

    public static NavDirections actionPoiDetailToGuide() {
        return new ActionOnlyNavDirections(R.id.actionPoiDetailToGuide);
    }

    public static NavDirections actionGlobalLogin() {
        // Hands off to the main graph's directions, so the destination for this action is defined
        // there.
        return NavMainDirections.actionGlobalLogin();
    }
}
