/*
 * States the login model emits: loading, success, failure with an optional message, and two input
 * rejections.
 */
package com.belmemex.mobile.login

sealed class State {
  object Loading : State()
  object LoginSuccessful : State()
  data class LoginFailed(val error: Throwable, val errorMessage: String? = null) : State()
  object InvalidEmail : State()
  object InvalidPassword : State()
}
