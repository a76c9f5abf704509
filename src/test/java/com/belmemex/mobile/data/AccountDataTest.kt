/*
 * Runs the data layer's repositories end to end against the HTTP server reached through a
 * DataGraph, under Robolectric. Each test signs up and signs in a new account, then drives the
 * session, ecomm, point of interest and URL repositories. buy posts to the cart and checkout
 * endpoints directly with OkHttp, using the session token. The graph is closed after each test.
 */
package com.belmemex.mobile.data

import android.app.Application
import com.belmemex.mobile.remote.mapper.CoralErrorMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** Sign-up, sign-in, account, cart, orders, passes, MFO link and logout against the stand-in park API. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountDataTest {
    private val g = DataGraph()
    private val session get() = g.sessionRepository
    private val email = "jane.doe@example.com"

    @After fun tearDown() = g.close()

    private fun signUpAndIn() {
        // Waits for the session repository to settle its auth state before creating the account.
        session.waitForAuthState().blockingAwait()
        // The new account must come back with a non-empty token; sign-in then uses the same
        // password.
        assertTrue(session.createNewAccount(email, "harbor-pass-1", true).blockingGet().token.isNotEmpty())
        session.signIn(email, "harbor-pass-1").blockingGet()
    }

    /** What the shop web page does: put a product in the signed-in cart, then check out. */
    private fun buy(gfpId: String, plu: String, checkout: Boolean = true) =
        listOf("v1/ecomm/cart", "v1/ecomm/checkout").take(if (checkout) 2 else 1).forEach { path ->
        val body = """{"GFPId":"$gfpId","Pluid":"$plu","Quantity":1}""".toRequestBody("application/json".toMediaType())
        // take(2) posts the same JSON body to the cart and then to checkout; with checkout false,
        // take(1) keeps only the cart path.
        val request = Request.Builder().url(g.server.baseUrl + path).post(body)
            .header("Authorization", "Bearer ${session.peekSessionToken()}.x").build()
        // Each response must succeed; use closes it after the check.
        OkHttpClient().newCall(request).execute().use { assertTrue(it.isSuccessful) }
    }

    @Test fun accountCartOrdersPassesAndLogout() {
        signUpAndIn()
        assertEquals("Jane", session.getAccountDetails().blockingFirst().firstName)
        buy("gfp-annual-pass", "PASS-GOLD")
        // forceRefresh asks for fresh history; blockingLast waits for the stream to finish and
        // takes its final emission, whose data must be set.
        val orders = g.ecommRepository.getOrderHistory(email, forceRefresh = true).blockingLast().data!!
        assertEquals(listOf("Gold Pass"), orders.single().orderItems.map { it.description })
        val pass = g.ecommRepository.getAnnualPasses(email, true).blockingFirst().single()
        val grill = g.poiRepository.getPointOfInterest("ep-harbor", "hp-galley-grill").blockingFirst()
        // The restaurant's MFO link must end with the barcode of the pass just bought.
        assertTrue(g.urlRepository.getMFOUrl(grill).endsWith("credential=${pass.passmemberBarcode}"))
        // Purging the session must leave the user logged out.
        session.purgeSession().blockingAwait()
        assertFalse(session.isLoggedIn())
    }

    @Test fun cartBadgeFollowsTheServerCart() {
        signUpAndIn()
        buy("gfp-cabana", "CABANA-DAY", checkout = false)
        g.ecommRepository.refreshCart()
        // The filter skips empty cart emissions, so this waits for the first one that holds a
        // cart.
        assertEquals(1, g.ecommRepository.getCartStream().filter { it.isPresent }.blockingFirst().get().items.size)
    }

    @Test fun httpErrorsGiveTheServersDetail() {
        signUpAndIn()
        // A second sign-up with the same email must fail; failure() gives the error it ends with.
        val error = session.createNewAccount(email, "harbor-pass-1", false).failure()
        // CoralErrorMapper must turn the HTTP error into the server's own message text.
        assertEquals("An account already exists for this email address.", CoralErrorMapper(g.moshi, g.swLogger).map(error))
        assertEquals(409, (error as HttpException).code())
    }

    @Test fun expiredSessionIsRefreshedOnceThenSentToLogin() {
        signUpAndIn()
        g.server.expireSessions()
        // After the server expires its sessions, the account call fails with 401, the login screen
        // is launched once and the user ends up logged out.
        assertEquals(401, (session.getAccountDetails().failure() as HttpException).code())
        assertEquals(1, g.loginLaunches)
        assertFalse(session.isLoggedIn())
    }
}
