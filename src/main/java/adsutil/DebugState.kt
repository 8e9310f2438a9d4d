package adsutil

/** Whether the ads debug logging is on ([enabled], read under [LOCK]). */
object DebugState {
    @JvmField val LOCK: Any = Any()
    @JvmField var enabled: Boolean = false
}
