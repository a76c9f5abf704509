/*
 * Implements the Android account authenticator for this app's account type. When no token is
 * available, addAccount and getAuthToken both end in createLaunchLoginBundle, which returns a
 * Bundle holding the login intent under KEY_INTENT for AccountManager to start. getAuthToken first
 * reuses a cached token. Failing that, it tries a silent sign-in with the stored encrypted
 * password and writes the new token, its expiry and the session cookie back to AccountManager. The
 * remaining callbacks return null.
 */
package com.belmemex.mobile.auth

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import com.google.crypto.tink.Aead
import com.belmemex.mobile.domain.repository.SessionRepository
import com.belmemex.mobile.launcher.LaunchIntentFactory
import com.belmemex.mobile.reporting.SWLogger
import com.belmemex.mobile.reporting.safeMessage
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Service class for account authentication, opening the login activity
 */
@Singleton
class AccountAuthenticator @Inject constructor(
  @ApplicationContext private val context: Context,
  private val sessionRepository: SessionRepository,
  private val accountManager: AccountManager,
  private val aead: Aead,
  private val swLogger: SWLogger,
  @Named("Login") private val launchLoginIntentFactory: LaunchIntentFactory,
) : AbstractAccountAuthenticator(context) {

  override fun addAccount(
    response: AccountAuthenticatorResponse?,
    accountType: String?,
    authTokenType: String?,
    requiredFeatures: Array<String>?,
    options: Bundle?,
  ): Bundle {
    // Passes true for IS_ADDING_ACCOUNT, so the login screen can tell a new account apart from
    // re-authenticating an existing one.
    return createLaunchLoginBundle(response, accountType, authTokenType, true)
  }

  override fun getAuthToken(
    response: AccountAuthenticatorResponse?,
    account: Account?,
    authTokenType: String?,
    options: Bundle?,
  ): Bundle {
    // A cached token from peekAuthToken is returned as is; it is not checked against the stored
    // JWT_EXPIRY_TIME here.
    var authTokenResult = account?.let { accountManager.peekAuthToken(it, authTokenType) }
    val encrypedPassword = account?.let { accountManager.getPassword(it) }
    // Stored passwords are Aead-encrypted, so the value from getPassword is decrypted before use;
    // a null account or missing password leaves this null.
    var decryptedPassword = encrypedPassword?.let { it.decrypt(aead) }
    val resultBundle = Bundle()
    if (authTokenResult == null) {
      // Silent sign-in runs only with a non-empty password and an account name; otherwise control
      // falls through to the login intent.
      if (!decryptedPassword.isNullOrEmpty() && account?.name != null) {
        runCatching {
          // blockingGet waits for the sign-in on the calling thread, so the token, expiry and
          // cookie are stored before the result bundle is built.
          val session = sessionRepository.signIn(account.name, decryptedPassword).blockingGet()
          authTokenResult = session.token
          accountManager.setAuthToken(account, ACCESS_TYPE, authTokenResult)
          // Expiry is saved as ISO_ZONED_DATE_TIME text, so readers of JWT_EXPIRY_TIME must parse
          // it with the same format.
          accountManager.setUserData(account, JWT_EXPIRY_TIME, session.tokenExpiry.format(DateTimeFormatter.ISO_ZONED_DATE_TIME))
          accountManager.setUserData(account, SESSION_COOKIE, session.cookie)
        }.onFailure { error ->
          with(swLogger) {
            logError("Error Re-authenticating: ${error.safeMessage()}", this)
            record(error, this)
          }
          resultBundle.putInt(REAUTHENTICATE_ERROR_CODE, 500)
        }
      }
    }

    // A token from either the cache or the fresh sign-in yields the account name, type and token;
    // a null token means the user must log in.
    return if (authTokenResult != null) {
      resultBundle.apply {
        putString(AccountManager.KEY_ACCOUNT_NAME, account?.name)
        putString(AccountManager.KEY_ACCOUNT_TYPE, account?.type)
        putString(AccountManager.KEY_AUTHTOKEN, authTokenResult)
      }
    } else {
      createLaunchLoginBundle(response, account?.type, authTokenType, false)
    }
  }

  private fun createLaunchLoginBundle(
    response: AccountAuthenticatorResponse?,
    accountType: String?,
    authTokenType: String?,
    isAddingAccount: Boolean,
  ): Bundle {
    // The intent carries the authenticator response so the login activity can report its result
    // back to AccountManager.
    return launchLoginIntentFactory.createLaunchIntent().run {
      putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
      putExtra("com.belmemex.mobile.account", accountType)
      putExtra(ACCESS_TYPE, authTokenType)
      putExtra(IS_ADDING_ACCOUNT, isAddingAccount)
      Bundle().apply {
        putParcelable(AccountManager.KEY_INTENT, this@run)
      }
    }
  }

  override fun getAuthTokenLabel(authTokenType: String?): String? {
    return when (authTokenType) {
      // Only CONSUMER_ACCESS has a label, which is the type string itself; any other type gets
      // null.
      ACCESS_TYPE -> ACCESS_TYPE
      else -> null
    }
  }

  override fun updateCredentials(
    response: AccountAuthenticatorResponse?,
    account: Account?,
    authTokenType: String?,
    options: Bundle?,
  ): Bundle? {
    // Credential updates, property editing, credential confirmation and feature checks are not
    // handled here; each of these callbacks returns null.
    return null
  }

  override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle? {
    return null
  }

  override fun confirmCredentials(
    response: AccountAuthenticatorResponse?,
    account: Account?,
    options: Bundle?,
  ): Bundle? {
    return null
  }

  override fun hasFeatures(
    response: AccountAuthenticatorResponse?,
    account: Account?,
    features: Array<String>?,
  ): Bundle? {
    return null
  }

  companion object {
    const val SESSION_COOKIE = "SESSION_COOKIE"
    const val REAUTHENTICATE_ERROR_CODE = "REAUTHENTICATE_ERROR_CODE"
    const val IS_ADDING_ACCOUNT = "IS_ADDING_ACCOUNT"
    const val JWT_EXPIRY_TIME = "JWT_EXPIRY_TIME"
    const val ACCESS_TYPE = "CONSUMER_ACCESS"
  }
}
