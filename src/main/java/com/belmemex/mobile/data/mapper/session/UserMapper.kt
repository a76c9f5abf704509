/*
 * Builds a Session from a sign-in HTTP response, taking the token and its expiry from the body and
 * the cookie from the set-cookie header.
 */
package com.belmemex.mobile.data.mapper.session

import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.Session
import com.belmemex.mobile.remote.model.SignInResponse
import java.time.ZonedDateTime
import javax.inject.Inject
import retrofit2.Response

private const val HEADER_COOKIE = "set-cookie"

internal class UserMapper @Inject constructor() : Mapper<Response<SignInResponse>, Session>() {

  override fun map(t: Response<SignInResponse>): Session {
    // A missing body or token gives an empty token, and a missing expiry falls back to the current
    // time.
    val token = t.body()?.token ?: ""
    val tokenExpiry = t.body()?.tokenExpiry ?: ZonedDateTime.now()
    val cookie = t.headers()[HEADER_COOKIE] ?: ""
    return Session(token, tokenExpiry, cookie)
  }
}
