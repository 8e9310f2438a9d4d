package app.constraints

import androidx.work.Logger

/** The log tag of WorkManager's network-request constraint (BackgroundTask kind 11 logs its unregistering under it). */
object NetworkConstraints {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("NetworkRequestConstraintController")
}
