/*
 * Exposes the global login navigation action by delegating to NavMainDirections.
 */
package com.belmemex.maps;

import androidx.navigation.NavDirections;

import com.belmemex.mobile.NavMainDirections;

public class ParkMapFragmentDirections {
    private ParkMapFragmentDirections() {
    }

    public static NavDirections actionGlobalLogin() {
        return NavMainDirections.actionGlobalLogin();
    }
}
