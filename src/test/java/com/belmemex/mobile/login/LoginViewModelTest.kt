package com.belmemex.mobile.login

import com.belmemex.mobile.domain.interactor.analytics.SwrveIdentifyUser
import com.belmemex.mobile.domain.interactor.ecomm.GetAnnualPasses
import com.belmemex.mobile.domain.interactor.loadscreen.IsLoggedInWithPasses
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState
import com.belmemex.mobile.domain.interactor.session.GetActiveUser
import com.belmemex.mobile.domain.interactor.session.PerformSignIn
import com.belmemex.mobile.domain.repository.SessionRepository
import com.belmemex.mobile.remote.mapper.CoralErrorMapper
import com.belmemex.mobile.reporting.SWLogger
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/**
 * The sign-in view model as its Hilt factory builds it: the email rule refuses a bad email before
 * any call, and a refused sign-in shows the message of the server's error body.
 */
class LoginViewModelTest {

    private val repositoryCalls = mutableListOf<String>()
    private var signInResult: Single<*> = Single.never<Any>()

    private inline fun <reified T> fake(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ ->
        repositoryCalls += method.name
        if (method.name == "signIn") signInResult else null
    } as T

    private val logger = object : SWLogger() {
        override fun record(error: Throwable, caller: Any?) {}
        override fun logInfo(message: String, caller: Any?) {}
        override fun logWarning(message: String, caller: Any?) {}
        override fun logError(message: String, caller: Any?) {}
    }

    private fun viewModel(): LoginViewModel {
        val repository = fake<SessionRepository>()
        val performSignIn = PerformSignIn(
            repository,
            IsLoggedInWithPasses(DetermineLoggedInState(repository), GetAnnualPasses(GetActiveUser(repository), fake())),
            SwrveIdentifyUser(fake())
        )
        return LoginViewModel_Factory.create(
            { performSignIn },
            { CoralErrorMapper(Moshi.Builder().build(), logger) }
        ).get()
    }

    private fun states(action: Action) =
        Observable.just(action).compose(viewModel().model()).toList().blockingGet()

    @Test
    fun emptyOrMalformedEmailIsRefusedBeforeAnyCall() {
        assertEquals(listOf(State.InvalidEmail), states(Action.SignIn("", "secret1")))
        assertEquals(listOf(State.InvalidEmail), states(Action.SignIn("guest@", "secret1")))
        assertEquals(emptyList<String>(), repositoryCalls)
    }

    @Test
    fun refusedSignInShowsTheServersMessage() {
        val body = """{"Detail":"Email or password is incorrect.","Status":401}"""
        signInResult = Single.error<Any>(HttpException(Response.error<Any>(401, body.toResponseBody())))

        val states = states(Action.SignIn("guest@example.com", "wrong-pass"))

        assertEquals(listOf("signIn"), repositoryCalls)
        assertEquals(State.Loading, states[0])
        assertEquals("Email or password is incorrect.", (states[1] as State.LoginFailed).errorMessage)
    }
}
