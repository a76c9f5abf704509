/*
 * Checks that a GuideCategory set as the category-list nav argument survives being written into a
 * Parcel and read back through the generated args class. The test builds the arguments with the
 * generated directions, round-trips the Bundle through a parcel the way it crosses between
 * screens, then compares each field that arrives.
 */
package com.belmemex.mobile.guide.list

import android.app.Application
import android.os.Parcel
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.guide.GuideFragmentDirections
import com.belmemex.mobile.guide.model.GuideCategory
import com.belmemex.mobile.util.ParkEventType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * "View all" on a guide carousel: the category travels to the category list as a Serializable
 * nav argument, through a parcel as between screens, and arrives with its class type restored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryListArgsTest {
    @Test
    fun eventsCategoryReachesTheListWithItsType() {
        val event = ParkEvent(id = "ev-1", name = "Lantern Night", occurrences = emptyList())
        val category = GuideCategory(setOf(event), ParkEventType.DEFAULT, ParkEvent::class, "Events")
        val args = GuideFragmentDirections.actionGuideToGuideCategoryList().setCategory(category).arguments

        val parcel = Parcel.obtain()
        parcel.writeBundle(args)
        // Rewinding to the start after writing is needed, or readBundle would begin past the
        // written data.
        parcel.setDataPosition(0)
        val received = CategoryListFragmentArgs.fromBundle(parcel.readBundle(javaClass.classLoader)!!)
        parcel.recycle()

        val arrived = received.category!!
        assertEquals(ParkEvent::class, arrived.categoryType)
        assertEquals(setOf(event), arrived.items)
        assertEquals(ParkEventType.DEFAULT, arrived.itemType)
        // The title is transient: the list screen names the category itself.
        assertNull(arrived.title)
        // showAllEvents was never set on the directions, so its default of false must come through
        // unchanged.
        assertEquals(false, received.showAllEvents)
    }
}
