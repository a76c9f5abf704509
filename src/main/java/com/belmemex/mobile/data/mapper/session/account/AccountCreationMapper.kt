/*
 * Turns an account creation response into an AccountCreation domain model that carries only the
 * response's token.
 */
package com.belmemex.mobile.data.mapper.session.account

import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.AccountCreation
import com.belmemex.mobile.remote.model.account.AccountCreationResponse
import javax.inject.Inject

class AccountCreationMapper @Inject constructor() : Mapper<AccountCreationResponse, AccountCreation>() {
    override fun map(t: AccountCreationResponse): AccountCreation = AccountCreation(t.token)
}
