/*
 * States for the signup flow: loading, created, validation failures, sign-in finished, or failure
 * carrying the error and an optional message.
 */
package com.belmemex.mobile.signup

sealed class State {
    object Loading : State()
    object AccountCreated : State()
    object InvalidEmail : State()
    object InvalidPassword : State()
    object SignInAttemptCompleted : State()
    data class CreationFailed(val error: Throwable, val errorMessage: String? = null) : State()
}
