/*
 * Sends the user to the forced-update route only when two things hold: the Firebase config data
 * source reports `true`, and the built-in version code is below the remote minimum.
 */
package app.navigation

import navigation.navigateTo
import remoteconfig.dataSource
import tap.photo.boost.restoration.MainActivity

class ForceUpdateCheck(private val activity: MainActivity) {

    suspend operator fun invoke() {
        if (activity.firebaseRemoteConfigInitializeListener.dataSource.await()) {
            val currentVersion = 1132L
            // Example: a remote minimum of 1140 exceeds 1132, so navigation happens.
            if (currentVersion >= activity.minVersionCodeRemoteValueProvider
                    .remoteValue
                    .getLong("android_min_version_code")
            )
                return
        } else {
            return
        }

        activity.navigator.navigateTo(
            activity.forceUpdateDestination.route,
        )
    }
}
