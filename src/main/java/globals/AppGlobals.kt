package globals

import timber.log.Timber

/** Process-wide helpers: the app's logger. */
object AppGlobals {
    @JvmField
    val logger: Timber.Forest = Timber.Forest
}
