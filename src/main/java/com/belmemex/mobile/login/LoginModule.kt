/*
 * Supplies two "Login"-qualified bindings for opening LoginActivity from the application context.
 * One is a Launcher that starts it directly; the other is a factory that only builds the intent.
 * The launcher adds FLAG_ACTIVITY_NEW_TASK because an application context is not an activity.
 */
package com.belmemex.mobile.login

import android.content.Context
import android.content.Intent
import com.belmemex.mobile.launcher.LaunchIntentFactory
import com.belmemex.mobile.launcher.Launcher
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named

@Module
class LoginModule {

    @Provides
    @Named("Login")
    fun providesLoginLauncher(@ApplicationContext context: Context): Launcher =
        Launcher {
            val intent = Intent(context, LoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

    @Provides
    @Named("Login")
    fun providesLoginLaunchIntentFactory(
        @ApplicationContext context: Context
    ): LaunchIntentFactory = LaunchIntentFactory {
        // The intent carries no flags, so the caller chooses how to start it.
        Intent(context, LoginActivity::class.java)
    }
}
