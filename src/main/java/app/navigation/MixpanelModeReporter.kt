package app.navigation

import tap.photo.boost.restoration.MainActivity

/**
 * Once the Firebase remote config is initialized, reads
 * "android_mixpanel_full_enabled" and reports the Mixpanel mode
 * ("full" or "light") as a user property and in a "user_info" event.
 *
 * Any exception while reading the flag counts as `false`, i.e. "light".
 */
class MixpanelModeReporter(private val activityWeakRef: MainActivity) {

    private val activity = activityWeakRef

    suspend operator fun invoke() {
        // The await's result is ignored; reporting proceeds whether or not the load succeeded.
        activity.firebaseRemoteConfigInitializeListener.dataSource.await()

        // A true flag yields "full"; false or any thrown error yields "light".
        val isLightMixpanel = if (try {
                activity.mixPanelRemoteValueProvider.remoteConfig
                    .getBoolean("android_mixpanel_full_enabled")
            } catch (e: Throwable) {
                false
            }
        )
            "full"
        else
            "light"

        // The same string goes to the user property and the event, so both always agree.
        activity.analyticsProvider.setUserProperty(
            isLightMixpanel,
            "is_light_mixpanel",
        )

        activity.analyticsProvider.dispatchEvent(
            "user_info",
            mapOf("is_light_mixpanel" to isLightMixpanel),
        )

    }
}
