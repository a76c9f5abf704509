/*
 * Turns sign-in actions into login screen states, checking the email and password locally before
 * calling the sign-in use case. Each action is flat-mapped into its own state sequence: Loading,
 * then success or a failure that carries the error and a mapped message. Sign-in errors become
 * states, so they do not end the action stream.
 */
package com.belmemex.mobile.login

import androidx.lifecycle.ViewModel
import com.belmemex.mobile.core.util.isEmailValid
import com.belmemex.mobile.domain.interactor.session.PerformSignIn
import com.belmemex.mobile.remote.mapper.CoralErrorMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val performSignIn: PerformSignIn,
    private val coralErrorMapper: CoralErrorMapper
) : ViewModel() {
  fun model(): ObservableTransformer<Action, State> = ObservableTransformer { actions ->
    actions.flatMap { action ->
      when (action) {
        is Action.SignIn -> signIn(action)
      }
    }
  }

  private fun signIn(action: Action.SignIn): Observable<State> {
    return when {
      // Email is checked first, so input that fails both checks yields only InvalidEmail, and
      // neither rejection emits Loading.
      !action.username.isEmailValid() -> Observable.just(State.InvalidEmail)

      // isBlank also rejects a password made only of whitespace.
      action.password.isBlank() -> Observable.just(State.InvalidPassword)

      else -> performSignIn(PerformSignIn.Params(action.username, action.password))
          .map<State> { State.LoginSuccessful }
          .onErrorReturn { State.LoginFailed(it, coralErrorMapper.map(it)) }
          .toObservable()
          .startWithItem(State.Loading)
    }
  }
}
