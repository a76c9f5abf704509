/*
 * Converts an account response into the cached account entity, copying first name, last name and
 * profile id directly and taking the email from the nested contact object.
 */
package com.belmemex.mobile.data.mapper.session.account.cache

import com.belmemex.mobile.cache.room.model.account.AccountEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.remote.model.account.AccountResponse
import javax.inject.Inject

class AccountDetailsResponseMapper @Inject constructor() :
    Mapper<AccountResponse, AccountEntity>() {
    override fun map(t: AccountResponse): AccountEntity = AccountEntity(
        firstName = t.firstName,
        lastName = t.lastName,
        email = t.emailContact.email,
        userProfileId = t.userProfileId,
    )
}
