/*
 * One token string; two values are equal exactly when their tokens are.
 */
package com.belmemex.mobile.domain.model

data class AccountCreation(val token: String)
