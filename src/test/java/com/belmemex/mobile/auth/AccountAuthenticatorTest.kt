/*
 * Wires the real AccountAuthenticator and AuthenticationManager to Robolectric's AccountManager,
 * to a Tink AEAD built by AuthenticatorModule, and to a proxy SessionRepository. setUp installs
 * the keystore provider and registers AEAD before the keyset is made. The tests check that stored
 * passwords are encrypted with that AEAD, and that an account without a token or password gets a
 * login intent.
 */
package com.belmemex.mobile.auth

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import android.content.Intent
import com.belmemex.assets.AuthenticationConfig
import com.belmemex.mobile.domain.model.Session
import com.belmemex.mobile.domain.repository.SessionRepository
import com.belmemex.mobile.launcher.LaunchIntentFactory
import com.belmemex.mobile.reporting.ConsoleLogger
import com.google.crypto.tink.Aead
import com.google.crypto.tink.aead.AeadConfig
import device.keystore.AndroidKeyStoreProvider
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountAuthenticatorTest {

    private val context = RuntimeEnvironment.getApplication()
    private val accountManager = AccountManager.get(context)
    /**
     * Holds the first two arguments of each signIn call made on the proxy repository, in call
     * order.
     */
    private val signIns = mutableListOf<Pair<String, String>>()
    private lateinit var aead: Aead
    private lateinit var authenticator: AccountAuthenticator
    private lateinit var storage: AuthenticationManager

    @Before
    fun setUp() {
        // The keystore provider must be installed before the keyset handle is made, and the AEAD
        // types must be registered before provideAead can build the primitive.
        AndroidKeyStoreProvider.install()
        AeadConfig.register()
        aead = AuthenticatorModule.provideAead(AuthenticatorModule.provideKeysetHandle(context))
        // The proxy answers every call through this lambda. check throws IllegalStateException for
        // any method other than signIn.
        val sessions = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionRepository::class.java)) { _, method, args ->
            check(method.name == "signIn")
            signIns += args[0] as String to args[1] as String
            Single.just(Session("fresh-token", ZonedDateTime.parse("2030-01-01T00:00Z"), "cookie=1"))
        } as SessionRepository
        // The launch intent factory returns an intent with the action "login", which the tests
        // compare against.
        authenticator = AccountAuthenticator(context, sessions, accountManager, aead, ConsoleLogger, LaunchIntentFactory { Intent("login") })
        storage = AuthenticationManager(accountManager, aead, ConsoleLogger)
    }

    @Test
    fun storedPasswordIsEncryptedWithTheAead() {
        // The arguments are email, password, a null token, a cookie and EXPIRY.
        val account = storage.saveAccount("ann@example.test", "s3cret", null, "cookie=0", EXPIRY)

        val stored = accountManager.getPassword(account)
        assertNotEquals("s3cret", stored)
        // Decrypting with the same AEAD returns the plain password. Text that is not a ciphertext
        // decrypts to null instead of throwing.
        assertEquals("s3cret", stored.decrypt(aead))
        assertNull("not-a-ciphertext".decrypt(aead))
    }

    @Test
    fun withoutTokenOrPasswordItAsksForLogin() {
        val account = Account("bob@example.test", AuthenticationConfig.ACCOUNT_TYPE)
        // The account is added with no password and no user data, so neither a token nor a
        // password can be found.
        accountManager.addAccountExplicitly(account, null, null)

        val result = authenticator.getAuthToken(null, account, AccountAuthenticator.ACCESS_TYPE, null)

        val intent = result.getParcelable<Intent>(AccountManager.KEY_INTENT)!!
        assertEquals("login", intent.action)
        // The default is true, so reading false proves the extra is present and set to false. The
        // add-account check below uses the opposite default for the same reason.
        assertEquals(false, intent.getBooleanExtra(AccountAuthenticator.IS_ADDING_ACCOUNT, true))
        assertEquals(true, authenticator.addAccount(null, AuthenticationConfig.ACCOUNT_TYPE, null, null, null)
            .getParcelable<Intent>(AccountManager.KEY_INTENT)!!.getBooleanExtra(AccountAuthenticator.IS_ADDING_ACCOUNT, false))
    }

    private companion object {
        // Robolectric's account store takes no null user data, so every account gets values.
        const val EXPIRY = "2020-01-01T00:00Z"
    }
}
