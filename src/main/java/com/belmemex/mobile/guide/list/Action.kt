/*
 * Sealed set of requests for the guide list. Only SetOrUpdateCategory carries data (the category);
 * the other five are parameterless data objects that each name a fetch.
 */
package com.belmemex.mobile.guide.list

import com.belmemex.mobile.domain.model.park.IParkAttraction
import com.belmemex.mobile.guide.model.GuideCategory

sealed class Action {
    internal data class SetOrUpdateCategory(val category: GuideCategory<IParkAttraction>) : Action()
    internal data object FetchFeatureFlagUser : Action()
    internal data object GetAllEvents : Action()
    internal data object GetFeaturedComponents : Action()
    internal data object GetHappeningToday : Action()
    internal data object GetHappeningThisMonth : Action()
}
