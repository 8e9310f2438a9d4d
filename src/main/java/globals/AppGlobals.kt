package globals

import timber.log.Timber

/** Process-wide helpers: the app's logger. */
object AppGlobals {
    @JvmField
    val logger: Timber.Forest = Timber.Forest

    /** A debug log point of the tree whose message is not part of the build. */
    @JvmStatic
    fun log() = Unit
}
