/*
 * Declares the account and session endpoints on the park base URL. Sign-in uses the v2 prefix; the
 * others use v1.
 */
package com.belmemex.mobile.remote

import com.belmemex.mobile.common.security.model.JwtEntity
import com.belmemex.mobile.common.security.model.LoginEntity
import com.belmemex.mobile.remote.model.account.AccountCreationRequest
import com.belmemex.mobile.remote.model.account.AccountCreationResponse
import com.belmemex.mobile.remote.model.account.AccountResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SessionApi {

    /**
     * Wrapping the body in Response lets the caller read the status and headers. A non-2xx reply
     * is emitted as a value, not as an error.
     */
    @POST("$API_V2/account/auth")
    fun secureSignIn(@Body loginEntity: LoginEntity): Single<Response<JwtEntity>>

    @GET("$API_V1/account")
    fun getAccountData(): Single<AccountResponse>

    /**
     * Completable ignores any body, and a non-2xx status ends it with an HttpException.
     */
    @POST("$API_V1/account/invalidate-jwt")
    fun logout(): Completable

    /**
     * This uses the same path as getAccountData and differs only in the POST method.
     */
    @POST("$API_V1/account")
    fun createAccount(
        @Body accountCreationRequest: AccountCreationRequest
    ): Single<AccountCreationResponse>
}
