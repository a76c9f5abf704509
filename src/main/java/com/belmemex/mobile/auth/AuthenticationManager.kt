/*
 * Stores and looks up the app's accounts in the platform AccountManager. Each account holds a
 * "CONSUMER_ACCESS" auth token, a session cookie and a JWT expiry time, and its password is
 * encrypted with the injected Aead before storage. saveAccount creates an account or updates the
 * one with the same username. loadAccount and loadAuthenticatedAccount scan every account of the
 * type and return the first that yields a token. The invalidate methods drop cached tokens, so
 * later lookups skip those accounts until a new token is set.
 */
package com.belmemex.mobile.auth

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle

import com.google.crypto.tink.Aead
import com.belmemex.mobile.reporting.SWLogger

import javax.inject.Inject

import timber.log.Timber

/**
 * Wraps the platform AccountManager for accounts of type "com.belmemex.mobile.account";
 * passwords are stored only after AEAD encryption.
 */
class AuthenticationManager @Inject constructor(
    private val accountManager: AccountManager,
    private val aead: Aead,
    private val swLogger: SWLogger
)  {

    /**
     * Asks the account's authenticator for a token, which may fetch a new one, and blocks the
     * calling thread until it answers; false means no notification is shown if that fails.
     */
    fun blockingGetToken(account: Account?): String? {
        return account?.let {
            accountManager.blockingGetAuthToken(it, "CONSUMER_ACCESS", false)
        }
    }

    /**
     * Reads only the token already cached in AccountManager and never calls the authenticator;
     * null for a null account or an empty cache.
     */
    fun peekToken(account: Account?): String? {
        return account?.let {
            accountManager.peekAuthToken(it, "CONSUMER_ACCESS")
        }
    }

    fun getCookie(account: Account?): String? {
        return account?.let {
            accountManager.getUserData(it, "SESSION_COOKIE")
        }
    }

    /**
     * Non-blocking: returns the first account whose token is already cached.
     */
    fun loadAccount(): Account? {
        return getAccountWithToken(useAuthentication = false)
    }

    /**
     * May block once per account until some account yields a token.
     */
    fun loadAuthenticatedAccount(): Account? {
        return getAccountWithToken(useAuthentication = true)
    }

    /**
     * The username is the account name, so at most one account per username is kept.
     */
    fun saveAccount(username: String, password: String, token: String?, cookie: String?, expiryTime: String?): Account {
        val encryptedPassword = password.encrypt(aead= aead)
        val accounts: Array<Account> = accountManager.getAccountsByType("com.belmemex.mobile.account")

        // Check if the account already exists
        val existingAccount = accounts.find { it.name == username }

        // For an existing account, token, cookie, expiry and password are written exactly as
        // passed, nulls included.
        return if (existingAccount != null) {
            // Account exists: Replace authToken, sessionCookie, jwtExpiryTime, and password
            accountManager.setAuthToken(existingAccount, "CONSUMER_ACCESS", token)
            accountManager.setUserData(existingAccount, "SESSION_COOKIE", cookie) // Set sessionCookie
            accountManager.setUserData(existingAccount, "JWT_EXPIRY_TIME", expiryTime) // Set jwtExpiryTime
            accountManager.setPassword(existingAccount, encryptedPassword) // Use setPassword for existing account
            existingAccount
        } else {
            // Account does not exist: Create new and set data
            val account = Account(username, "com.belmemex.mobile.account")
            // Cookie and expiry go in the bundle so addAccountExplicitly stores them together with
            // the new account.
            val userData = Bundle()
            userData.putString("SESSION_COOKIE", cookie)
            userData.putString("JWT_EXPIRY_TIME", expiryTime)

            // Use addAccountExplicitly for new accounts
            val done = accountManager.addAccountExplicitly(account, encryptedPassword, userData)
            // The token is set only after the add call, and a null token is skipped for new
            // accounts.
            if (token != null) {
                accountManager.setAuthToken(account, "CONSUMER_ACCESS", token)
            }
            // On failure the code only logs, and the Account object is still returned.
            if (!done) {
                // Handle case where account couldn't be added
                val errorMessage = "Failed to add account explicitly for user: $username. Data consistency might be affected."
                swLogger.logError(errorMessage, this)
                Timber.e(errorMessage)
            }
            account // Return the new account object
        }
    }

    /**
     * Does nothing for null. Invalidating the cached token makes peekToken return null, so
     * loadAccount passes over this account; the cookie is always removed, the password only on
     * request.
     */
    fun invalidateAccount(account: Account?, clearPassword: Boolean) {
        if (account == null) return
        val token = accountManager.peekAuthToken(account, "CONSUMER_ACCESS")
        token?.let {
            accountManager.invalidateAuthToken("com.belmemex.mobile.account", token)
        }
        accountManager.setUserData(account, "SESSION_COOKIE", null)
        if (clearPassword) {
            accountManager.clearPassword(account)
        }
    }

    /**
     * Exclusions are matched against account names: invalidateExistingAccounts(true, "alice")
     * leaves the token and password of "alice" untouched and clears the others.
     */
    fun invalidateExistingAccounts(clearPassword: Boolean, vararg exclusions: String) {
        val accounts = accountManager.getAccountsByType("com.belmemex.mobile.account")
        for (account in accounts) {
            try {
                if (account.name !in exclusions) {
                    val authToken = accountManager.peekAuthToken(account, "CONSUMER_ACCESS")
                    if (authToken != null) {
                        accountManager.invalidateAuthToken("com.belmemex.mobile.account", authToken)
                    }
                    if (clearPassword) {
                        accountManager.clearPassword(account)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e ,"Error fetching account: $e")
                swLogger.logError("Error fetching account", swLogger)
                swLogger.record(e, swLogger)
            }
        }

    }

    /**
     * Returns null when the account is null, and Unit otherwise.
     */
    fun clearPassword(account: Account?): Unit? {
        return account?.let {
            accountManager.clearPassword(it)
        }
    }

    /**
     * Accounts are tried in the order getAccountsByType returns them, and the first non-null token
     * wins; any Throwable is logged and the next account is tried; returns null when no account
     * qualifies.
     */
    private fun getAccountWithToken(useAuthentication: Boolean): Account? {

        val accounts = accountManager.getAccountsByType("com.belmemex.mobile.account")
        for (account in accounts) {
            try {
                val token = if (useAuthentication){
                    blockingGetToken(account)
                    } else {
                    peekToken(account)
                }
                if (token != null) {
                    return account
                }
            } catch (e: Throwable) {
                Timber.e(e ,"Error fetching account: $e")
                swLogger.logError("Error fetching account", swLogger)
                swLogger.record(e, swLogger)
            }

        }

        return null
    }
}
