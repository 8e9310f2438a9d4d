package navargs

import android.net.Uri
import androidx.navigation.NavArgumentBuilder
import navargument.NavArgumentEntry

/** Declares a destination's arguments and encodes their values into its route. */
object AnalyticsParams {
    /** How a null value stands in a route, so that the argument's type reads it back as null. */
    const val ENCODED_NULL = "%02null%03"
    private const val ENCODED_EMPTY = "%02%03"

    @JvmStatic
    fun navArgument(name: String, builder: (Any?) -> Any?): NavArgumentEntry =
        androidx.navigation.navArgument(name) { builder(this as NavArgumentBuilder) }

    @JvmStatic
    fun encodeString(destination: Any, value: String?): String = when {
        value == null -> ENCODED_NULL
        value.isEmpty() -> ENCODED_EMPTY
        else -> Uri.encode(value)
    }

    @JvmStatic
    fun encodeBoolean(destination: Any, value: Boolean?): String = value?.toString() ?: ENCODED_NULL
}
