/*
 * Copies the start and end times from a show-time response into the domain ShowTime model, with no
 * conversion or validation.
 */
package com.belmemex.mobile.data.mapper.poi

import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.park.ShowTime
import com.belmemex.mobile.remote.model.park.ShowTimeResponse
import javax.inject.Inject

class ShowTimeResponseMapper @Inject constructor() : Mapper<ShowTimeResponse, ShowTime>() {

    override fun map(t: ShowTimeResponse) = ShowTime(
        startTime = t.startTime,
        endTime = t.endTime
    )
}
