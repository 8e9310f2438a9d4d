package app.progress

import androidx.work.Logger
import androidx.work.impl.WorkDatabase

/**
 * WorkManager's progress updater as BackgroundTask kind 19 reads it: its database and log tag. Kind 19 copies the
 * update that the library's WorkProgressUpdater runs itself (it keeps its database package-private), so nothing
 * in the tree constructs one.
 */
abstract class WorkSpecUpdater(@JvmField val workDatabase: WorkDatabase) {
    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("WorkProgressUpdater")
    }
}
