/*
 * Holds a single compile-time string constant, inlined at each use site.
 */
package com.belmemex.assets

object AuthenticationConfig {

    const val ACCOUNT_TYPE = "com.belmemex.mobile.account"
}
