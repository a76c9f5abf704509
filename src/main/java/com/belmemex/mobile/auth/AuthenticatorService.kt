/*
 * Bound service that gives the platform account framework the binder of the injected
 * AccountAuthenticator.
 */
package com.belmemex.mobile.auth

import android.app.Service
import android.content.Intent
import android.os.IBinder

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class AuthenticatorService : Hilt_AuthenticatorService() {

    @Inject
    lateinit var authenticator: AccountAuthenticator

    /**
     * Hilt injects the field before onBind can run.
     */
    override fun onBind(intent: Intent?): IBinder {
        return authenticator.iBinder
    }


}
