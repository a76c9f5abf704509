/*
 * Checks the session database through its DAOs under Robolectric: account rows, annual passes
 * filtered by user email, and orders read back with their items. Writes run inside offMain. Reads
 * come back as Rx streams taken with blockingFirst or test(), or through synchronous DAO methods
 * that also run inside offMain. Each test gets a database from DatabaseModule built with the
 * Robolectric application and closes it afterwards.
 */
package com.belmemex.mobile.cache.room

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.belmemex.mobile.cache.room.model.account.AccountEntity
import com.belmemex.mobile.cache.room.model.ecomm.AnnualPassEntity
import com.belmemex.mobile.cache.room.model.ecomm.OrderDetailEntity
import com.belmemex.mobile.cache.room.model.ecomm.OrderItemEntity
import com.belmemex.mobile.cache.room.model.ecomm.OrderWithItems
import com.belmemex.mobile.data.mapper.ecomm.cache.OrderDetailResponseMapper
import com.belmemex.mobile.remote.model.ecomm.OrderDetailResponse
import com.belmemex.mobile.remote.model.ecomm.OrderItemStatusRemote
import com.belmemex.mobile.remote.model.ecomm.OrderViewRemote
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionDatabaseTest {
    /**
     * JUnit makes a new test instance for each test method, so this runs once per test.
     */
    private val db = DatabaseModule.providesSessionDatabase(RuntimeEnvironment.getApplication())

    /**
     * Closes each test's database after the test finishes.
     */
    @After
    fun close() = db.close()

    @Test
    fun accountIsStoredAndCleared() {
        offMain { db.accountDao().insert(AccountEntity("Ana", "Ruiz", "ana@x.test", 7)) }
        assertEquals("Ana", db.accountDao().getAccountDetails().blockingFirst().firstName)
        offMain { db.accountDao().deleteAccountData() }
        // The single-row stream emits nothing while the table is empty.
        assertEquals(0, db.accountDao().getAccountDetails().test().awaitDone(1, java.util.concurrent.TimeUnit.SECONDS).values().size)
    }

    @Test
    fun annualPassesAreReadPerUser() {
        // Passes differ only in the owner's email and the renewal code, so the read below shows
        // the filtering by email.
        fun pass(email: String, code: String) =
            AnnualPassEntity("Gold", "AP", Date(0), null, code, "[\"a\"]", "Ana", "Ruiz", "", "ACTIVE", 1, false, email)
        offMain { db.annualPassDao().replaceAll(listOf(pass("ana@x.test", "R1"), pass("bo@x.test", "R2"))) }
        // Both rows are stored, but only the one for the queried email comes back.
        assertEquals(listOf("R1"), db.annualPassDao().getAllFor("ana@x.test").blockingFirst().map { it.renewalCode })
    }

    @Test
    fun ordersComeBackWithTheirItemsForOneUser() {
        // Each item number n gives an item with id n and n*10 as its second field, tied to the
        // order number and email; an order given no numbers has no items.
        fun order(number: String, email: String, vararg items: Int) = OrderWithItems(
            OrderDetailEntity(number, "token-$number", "2026-12-01", Date(1_000), email),
            items.map { OrderItemEntity(it, it * 10, number, Date(1_000), "Day ticket", "Guest $it", "B$it", null, email) }
        )
        val dao = db.orderDao()
        // Three orders: two for one user, one of them without items, and one with item 3 for
        // another user.
        offMain { dao.insertAll(listOf(order("N1", "ana@x.test", 1, 2), order("N2", "ana@x.test"), order("N3", "bo@x.test", 3))) }

        // Sorted by order number so the checks do not depend on the order in which rows come back.
        val orders = dao.getAll("ana@x.test").blockingFirst().sortedBy { it.order?.orderNumber }
        assertEquals(listOf("N1", "N2"), orders.map { it.order?.orderNumber })
        assertEquals(listOf(1, 2), orders[0].orderItems.map { it.itemId }.sorted())
        // An order with no items still comes back, with an empty item list.
        assertEquals(0, orders[1].orderItems.size)

        // Deleting the first order with its items must leave the empty order and the other user's
        // item in place.
        offMain { dao.deleteOrderWithItems(orders[0]) }
        assertEquals(listOf("N2"), offMain { dao.getAllSync("ana@x.test") }.map { it.order?.orderNumber })
        assertEquals(listOf(3), offMain { dao.getAllOrderItemsSync("bo@x.test") }.map { it.itemId })
    }

    @Test
    fun anItemWithNoGuestNameOrDateIsStoredOnceHoweverOftenItsOrderIsSaved() {
        val status = OrderItemStatusRemote(1, 10, 1, "Parking", null, "Ready", null, false, false, "B1", true, true)
        val view = OrderViewRemote(false, "Processed", "N9", "12/1/2026", null, "ANDROID", false, true, listOf(status),
            false, false, false, null, 0, null, "ot-N9", emptyList())
        // Built through the response mapper, as the app stores an order, rather than with entity
        // constructors.
        val order = OrderDetailResponseMapper().map(OrderDetailResponse(view, false, true, null, 0, 0, null, "ana@x.test"))
        // Saving the same mapped order twice must leave one item row, not two.
        offMain { repeat(2) { db.orderDao().insertAll(listOf(order)) } }
        assertEquals(1, offMain { db.orderDao().getAllOrderItemsSync("ana@x.test") }.size)
    }
}
