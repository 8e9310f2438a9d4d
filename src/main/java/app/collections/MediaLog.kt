package app.collections

/** media3's log under the name the player's wake-lock holder (app.dispatch6.Dispatcher) calls. */
object MediaLog {
    @JvmStatic
    fun warn(tag: String, message: String) = androidx.media3.common.util.Log.w(tag, message)
}
