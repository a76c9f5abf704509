/*
 * Holds private constants: a JWT expiry buffer, the set-cookie header name and an onboarding key.
 */
@file:JvmName("DefaultSessionRepositoryKt")

package com.belmemex.mobile.data.repository

// JWT expiration buffer, in minutes
private const val JWT_EXPIRY_BUFFER_MINUTES = 15L
private const val HEADER_COOKIE = "set-cookie"
private const val ONBOARDING_COMPLETE_KEY="ONBOARDING_COMPLETE_KEY"
