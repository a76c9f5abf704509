/*
 * Turns screen actions into UI states. CreateAccount is first checked locally; valid input starts
 * the create call, which emits Loading and then either AccountCreated or CreationFailed with a
 * mapped message. SignInToNewAccount emits Loading and then always SignInAttemptCompleted, whether
 * the sign-in succeeds or fails. Because errors become states, the stream handed back to the
 * activity does not error on a failed call.
 */
package com.belmemex.mobile.signup

import androidx.lifecycle.ViewModel
import com.belmemex.mobile.core.util.isEmailValid
import com.belmemex.mobile.domain.interactor.session.PerformSignIn
import com.belmemex.mobile.domain.interactor.session.account.CreateAccount
import com.belmemex.mobile.remote.mapper.CoralErrorMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import javax.inject.Inject

@HiltViewModel
class AccountCreationViewModel @Inject constructor(
    private val performSignIn: PerformSignIn,
    private val createAccount: CreateAccount,
    private val coralErrorMapper: CoralErrorMapper
) : ViewModel() {

    fun model(): ObservableTransformer<Action, State> {
        return ObservableTransformer { upstream ->
            upstream.flatMap { action ->
                when (action) {
                    is Action.CreateAccount -> createUserAccount(action)
                    is Action.SignInToNewAccount -> signIn(action)
                }
            }
        }
    }

    private fun createUserAccount(action: Action.CreateAccount): Observable<State> {
        val validationState = performClientValidation(action.username, action.password)
        if (validationState != null) {
            // Invalid input yields a single state with no Loading and no network call.
            return Observable.just(validationState)
        }

        return createAccount(
            with(action) { CreateAccount.Params(username, password, canSendEmailMarketing) }
        )
            .map<State> { State.AccountCreated }
            .onErrorReturn { error ->
                val friendlyErrorMessage = coralErrorMapper.map(error)
                State.CreationFailed(error, friendlyErrorMessage)
            }
            .toObservable()
            .startWithItem(State.Loading)
    }

    private fun performClientValidation(username: String, password: String): State? =
        when {
            !username.isEmailValid() -> State.InvalidEmail
            password.length < 6 -> State.InvalidPassword
            else -> null
        }

    private fun signIn(action: Action.SignInToNewAccount): Observable<State> {
        return performSignIn(with(action) { PerformSignIn.Params(username, password) })
            .map<State> { State.SignInAttemptCompleted }
            .onErrorReturn {
                // Sign-in errors are ignored; the flow completes either way
                State.SignInAttemptCompleted
            }
            .toObservable()
            .startWithItem(State.Loading)
    }
}
