/*
 * Boolean flag keyed "animal_exp_catalogs"; its no-argument constructor allows reflective
 * creation.
 */
package com.belmemex.mobile.flags.impl.bool

import javax.inject.Inject

class AnimalExperienceCatalogsFeatureFlag @Inject constructor() : BooleanFeatureFlag() {
    override val featureKey: String
        get() = "animal_exp_catalogs"
}
