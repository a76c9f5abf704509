package com.belmemex.mobile.data.repository.analytics

import android.content.SharedPreferences
import com.belmemex.mobile.domain.repository.analytics.UserRepository
import dagger.Lazy
import java.util.UUID
import javax.inject.Inject

/**
 * Implementation of [UserRepository].
 * In charge of generating and persisting a unique user Id. Which we use as Optimizely user Ids.
 */
class DefaultUserRepository @Inject constructor(private val sharedPreferences: Lazy<SharedPreferences>) : UserRepository {
    /**
     * Read or created once at construction, so every caller of this instance sees the same id.
     */
    private val uniqueUserId: String = getOrCreateUniqueUserId()

    override fun getUniqueUserId(): String = uniqueUserId

    private fun getOrCreateUniqueUserId(): String {
        // default to getting a blank string, if there isn't an id stored.
        // then check if that string is usable, if not. Create one and persist that.
        val existingId = sharedPreferences.get().getString(OPTIMIZELY_USER_ID_KEY, "").orEmpty()
        // A missing or blank stored value is treated as absent and replaced by a new UUID.
        return existingId.ifBlank { createAndPersistUniqueId() }
    }

    private fun createAndPersistUniqueId(): String =
        UUID.randomUUID().toString().also(::persistId)

    private fun persistId(id: String) {
        // apply() saves in the background, but the id is returned straight away without waiting
        // for it.
        sharedPreferences.get().edit().putString(OPTIMIZELY_USER_ID_KEY, id).apply()
    }
}

private const val OPTIMIZELY_USER_ID_KEY = "OPTIMIZELY_USER_ID_KEY"
