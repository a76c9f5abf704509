/*
 * Tags every outgoing request with the installed app's version, which is read once from the
 * package manager when the interceptor is built.
 */
package com.belmemex.mobile.remote.interceptors

import android.content.Context
import android.content.pm.PackageManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class AppVersionInterceptor @Inject constructor(
    @ApplicationContext private val context: Context
) : Interceptor {

    companion object {
        private const val HEADER_APP_VERSION = "app_version"
    }

    /**
     * The version is looked up once, when the interceptor is constructed, not on each request; if
     * the package is not found it is null, and then no header is sent.
     */
    private val versionName: String? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        if (!versionName.isNullOrEmpty()) {
            // addHeader appends rather than replaces, so any app_version header already on the
            // request is kept alongside this one.
            requestBuilder.addHeader(HEADER_APP_VERSION, "android-$versionName")
        }
        return chain.proceed(requestBuilder.build())
    }
}
