// Stand-in for the Swrve marketing SDK (com.swrve.sdk), which is not served. There is no Swrve
// service here: the SDK keeps what the app gives it (user, properties, events) in memory and has
// no campaigns to offer. Only the members the app calls.
package com.swrve.sdk

import android.app.Activity
import android.app.NotificationChannel

class SwrveNotificationConfig private constructor(
    val iconDrawableId: Int,
    val iconMaterialDrawableId: Int,
    val defaultNotificationChannel: NotificationChannel?,
    val activityClass: Class<out Activity>?,
) {
    class Builder(
        private val iconDrawableId: Int,
        private val iconMaterialDrawableId: Int,
        private val defaultNotificationChannel: NotificationChannel?,
    ) {
        private var activityClass: Class<out Activity>? = null

        fun activityClass(activityClass: Class<out Activity>) = apply { this.activityClass = activityClass }

        fun build() = SwrveNotificationConfig(iconDrawableId, iconMaterialDrawableId, defaultNotificationChannel, activityClass)
    }
}
