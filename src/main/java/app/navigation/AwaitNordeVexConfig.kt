package app.navigation

import tap.photo.boost.restoration.MainActivity

/**
 * Waits until the NordeVex remote config has finished initializing
 * and returns its result.
 */
class AwaitNordeVexConfig(
    activity: MainActivity
) {

    private val activityWeak = activity

    /**
     * Suspends with no time limit; startup bounds it by wrapping the call in a 3.5 second timeout.
     */
    suspend operator fun invoke() =
        activityWeak.nordeVexRemoteConfigInitializeListener.initialized.await()

}
