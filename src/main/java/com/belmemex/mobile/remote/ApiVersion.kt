/*
 * Path prefixes that the endpoint interfaces put in front of their relative paths.
 */
package com.belmemex.mobile.remote

const val API_V1 = "v1"
const val API_V2 = "v2"
