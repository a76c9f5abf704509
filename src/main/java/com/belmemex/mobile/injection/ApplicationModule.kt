/*
 * Wires app-wide Hilt dependencies: the logging interface is bound to the Datadog implementation,
 * and the module provides the Swrve configuration, a launcher for DiscoveryGuideActivity, the
 * Optimizely client and the application context. Swrve embedded messages reach the listener
 * provided here, which maps each one and stores the result in the promotions repository.
 * provideSwrveConfig takes that listener as a parameter, so Hilt builds the listener first.
 */
package com.belmemex.mobile.injection

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.optimizely.ab.android.sdk.OptimizelyClient
import com.optimizely.ab.android.sdk.OptimizelyManager
import com.belmemex.mobile.DiscoveryGuideActivity
import com.belmemex.mobile.R
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.promotions.PromotionalMessage
import com.belmemex.mobile.domain.repository.PromotionsRepository
import com.belmemex.mobile.launcher.Launcher
import com.belmemex.mobile.reporting.DatadogSWLogger
import com.belmemex.mobile.reporting.SWLogger
import com.swrve.sdk.SwrveNotificationConfig
import com.swrve.sdk.config.SwrveConfig
import com.swrve.sdk.config.SwrveEmbeddedMessageConfig
import com.swrve.sdk.messaging.SwrveEmbeddedListener
import com.swrve.sdk.messaging.SwrveEmbeddedMessage
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import javax.inject.Singleton

@Module
abstract class ApplicationModule {

    /**
     * Scoped as a singleton, so every SWLogger injection shares one DatadogSWLogger even though
     * provideDatadogLogger below is unscoped.
     */
    @Binds
    @Singleton
    abstract fun bindSWLogger(swLogger: DatadogSWLogger): SWLogger

    /**
     * Dependencies provided by the module
     */
    companion object {
        /**
         * The same id registers the Android notification channel and is passed to Swrve inside
         * that channel object, so the two stay in step.
         */
        private const val SWRVE_CHANNEL_ID: String = "default-channel-com.sesameplace.mobile"

        @Provides
        @Singleton
        fun provideSwrveEmbeddedMessageListener(
                promotionsRepository: PromotionsRepository,
                promotionalMessageMapper: Mapper<SwrveEmbeddedMessage, PromotionalMessage>
        ): SwrveEmbeddedListener {
            // Only the message argument is used; the mapper may return null for a message it
            // cannot turn into a PromotionalMessage, and then nothing is stored.
            return SwrveEmbeddedListener { _, message, _, _ ->
                val promotionalMessage = promotionalMessageMapper.map(message!!)
                if (promotionalMessage != null) {
                    promotionsRepository.addPromotionalMessage(promotionalMessage)
                }
            }
        }

        /**
         * Unscoped, so each injection builds a new SwrveConfig and registers the channel again;
         * Android keeps one channel per id, so repeat registration adds no channels.
         */
        @Provides
        fun provideSwrveConfig(
                @ApplicationContext context: Context,
                embeddedMessageListener: SwrveEmbeddedListener
        ): SwrveConfig {
            val config = SwrveConfig()
            // If the notification service is not a NotificationManager, the as? cast yields null
            // and registration is skipped, but the config is still built with this channel object.
            val notificationChannel =
                    NotificationChannel(
                            SWRVE_CHANNEL_ID,
                            context.getString(R.string.swrve_default_channel),
                            NotificationManager.IMPORTANCE_DEFAULT
                    )
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)
                    ?.createNotificationChannel(notificationChannel)

            config.notificationConfig =
                    SwrveNotificationConfig.Builder(
                                    R.drawable.ic_notification,
                                    R.drawable.ic_notification,
                                    notificationChannel
                            )
                            .activityClass(DiscoveryGuideActivity::class.java)
                            .build()

            config.embeddedMessageConfig =
                    SwrveEmbeddedMessageConfig.Builder()
                            .embeddedListener(embeddedMessageListener)
                            .build()
            config.autoStartLastUser = true
            return config
        }

        @Provides
        @Named("Main")
        fun providesMainLauncher(@ApplicationContext context: Context): Launcher {
            return object : Launcher {
                override fun launch() {
                    Intent(context, DiscoveryGuideActivity::class.java).apply {
                        // The application context is not an Activity, so NEW_TASK is needed to
                        // start one from it; CLEAR_TOP finishes any activities above an existing
                        // DiscoveryGuideActivity in that task.
                        addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                        )
                        context.startActivity(this)
                    }
                }
            }
        }

        @Provides
        fun provideDatadogLogger(@ApplicationContext context: Context) = DatadogSWLogger(context)


        /**
         * Singleton scope means the manager's client is read once, on first injection, and that
         * reference is handed out afterwards.
         */
        @Provides
        @Singleton
        fun providesOptimizelyClient(
            optimizelyManager: OptimizelyManager
        ): OptimizelyClient {
            return optimizelyManager.optimizely
        }

        /**
         * Exposes the application context as a plain Context, so classes can inject it without the
         * qualifier.
         */
        @Singleton
        @Provides
        fun provideApplicationContext(@ApplicationContext context: Context): Context {
            return context
        }
    }
}
