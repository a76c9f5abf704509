/*
 * Converts a cached AccountEntity into AccountDetails, passing first name, last name, email and
 * user profile ID positionally in that order.
 */
package com.belmemex.mobile.data.mapper.session.account

import com.belmemex.mobile.cache.room.model.account.AccountEntity
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.AccountDetails
import javax.inject.Inject

class AccountDetailEntityMapper @Inject constructor() : Mapper<AccountEntity, AccountDetails>() {
    override fun map(t: AccountEntity): AccountDetails =
        AccountDetails(t.firstName, t.lastName, t.email, t.userProfileId)
}
