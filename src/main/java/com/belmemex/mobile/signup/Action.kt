/*
 * Actions for the signup flow: create an account with credentials and a marketing-consent flag, or
 * sign in to it.
 */
package com.belmemex.mobile.signup

sealed class Action {
    data class SignInToNewAccount(
        val username: String,
        val password: String
    ) : Action()
    
    data class CreateAccount(
        val username: String,
        val password: String,
        val canSendEmailMarketing: Boolean
    ) : Action()
}
