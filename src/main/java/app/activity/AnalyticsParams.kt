package app.activity

import app.navigation.args.encodeBoolean

/** Values written into a destination's route. */
object AnalyticsParams {
    /** [value] encoded as a Boolean argument of [destination]'s route (its flags are Boolean arguments). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun encodeArgument(destination: Any?, value: Boolean): String = encodeBoolean(value)
}
