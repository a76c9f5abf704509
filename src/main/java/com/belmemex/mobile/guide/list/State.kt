/*
 * Sealed set of outcomes for the guide list, so a `when` over State can cover every case without
 * an else branch. Outcomes with results are data classes. Empty and failed outcomes are data
 * objects with no payload, so only their type tells them apart.
 */
package com.belmemex.mobile.guide.list

import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.guide.model.GuideCategory
import com.belmemex.mobile.guide.model.TimeBasedEventCarousel

sealed class State {
    internal data class CategorySet(val category: GuideCategory<IParkAttraction>) : State()
    /**
     * Holds the same category type as CategorySet, so consumers can tell the two apart only by
     * class.
     */
    internal data class CategorySetForNewDesign(val category: GuideCategory<IParkAttraction>) : State()
    internal data object ParkDetailsFailed : State()
    internal data class FeatureUserObtained(val userId: String) : State()
    internal data class FeaturedComponentsLoaded(val events: List<ParkEvent>) : State()
    internal data object FeaturedComponentsEmpty : State()
    internal data object FeaturedComponentsFailed : State()
    internal data object AllEventsFailed : State()
    /**
     * Carries a TimeBasedEventCarousel rather than the plain event list used by
     * FeaturedComponentsLoaded.
     */
    internal data class HappeningTodayLoaded(
        val carouselData: TimeBasedEventCarousel
    ) : State()
    internal data object HappeningTodayEmpty : State()
    internal data object HappeningTodayFailed : State()
    internal data class HappeningThisMonthLoaded(
        val carouselData: TimeBasedEventCarousel
    ) : State()
    internal data object HappeningThisMonthEmpty : State()
    internal data object HappeningThisMonthFailed : State()
}
