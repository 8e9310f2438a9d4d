// Stand-in: the Google Mobile Ads SDK's debug-log updater (SharedUtils.updateAdDebugLogging starts it).
package adsdebug

import adsutil.DebugState
import android.content.Context
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * Stand-in for the Google Mobile Ads SDK's debug-log updater (not served): turning the ads debug logging on only
 * marks the state; no SDK is told.
 */
class AdDebugLogUpdater(@Suppress("unused") private val context: Context) {
    fun updateEnablement(): ListenableFuture<Unit> {
        synchronized(DebugState.LOCK) { DebugState.enabled = true }
        return Futures.immediateFuture(Unit)
    }
}
