/*
 * Provides the data layer's own bindings in addition to those of the included database and network
 * modules: the coroutine dispatchers, the default shared preferences, and a named Room callback.
 * The callback gets each repository through dagger.Lazy, so no repository is created until get()
 * is called inside the callback.
 */
package com.belmemex.mobile.data.injection

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.belmemex.mobile.cache.room.DatabaseModule
import com.belmemex.mobile.domain.dispatchers.AppDispatchers
import com.belmemex.mobile.domain.repository.EcommRepository
import com.belmemex.mobile.domain.repository.EventsRepository
import com.belmemex.mobile.domain.repository.ParkRepository
import com.belmemex.mobile.domain.repository.PointOfInterestRepository
import com.belmemex.mobile.domain.repository.RestaurantHoursRepository
import com.belmemex.mobile.remote.NetworkModule
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module(includes = [DatabaseModule::class, NetworkModule::class])
object DataModule {

    @Provides
    fun provideDispatchers(): AppDispatchers {
        // None of these methods has a scope annotation, so Dagger builds a new object on each
        // injection. Each getter still returns the shared kotlinx dispatchers.
        return object : AppDispatchers {
            override val io: CoroutineDispatcher
                get() = Dispatchers.IO
            override val mainThread: CoroutineDispatcher
                get() = Dispatchers.Main
            override val computation: CoroutineDispatcher
                get() = Dispatchers.Default
        }
    }

    @Provides
    fun providesSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Whatever injects this callback must ask for it with the same "ClearCacheDbCallback" name.
     * Without that name, Dagger cannot pick this binding.
     */
    @Provides
    @Named("ClearCacheDbCallback")
    fun providesClearCacheDbCallback(
        parkRepository: Lazy<ParkRepository>,
        eventsRepository: Lazy<EventsRepository>,
        poiRepository: Lazy<PointOfInterestRepository>,
        ecommRepository: Lazy<EcommRepository>,
        restaurantHoursRepository: Lazy<RestaurantHoursRepository>
    ) : RoomDatabase.Callback = object: RoomDatabase.Callback() {

        // Room calls this after a destructive migration has dropped and recreated the tables. Each
        // Lazy is resolved here on its first get(). The calls run one after another, so if one
        // throws, the repositories after it keep their cache time.
        override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
            parkRepository.get().clearCacheTime()
            eventsRepository.get().clearCacheTime()
            poiRepository.get().clearCacheTime()
            ecommRepository.get().clearCacheTime()
            restaurantHoursRepository.get().clearCacheTime()
        }
    }
}
