/*
 * The inputs the login screen sends to its view model.
 */
package com.belmemex.mobile.login

sealed class Action {
    data class SignIn(val username: String, val password: String) : Action()
}
