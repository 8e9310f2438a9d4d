// Small helpers the tree calls under this name: text sizes packed as Compose's TextUnit, analytics
// events, coroutine results and the display rotation in degrees.
package app.encoding

import analytics.AnalyticsEvent
import android.view.Surface

object AbstractEncoder {
    private const val SP: Long = 0x1_0000_0000L

    /** A TextUnit of [type] (the unit bits) and [value], packed as Compose packs it. */
    @JvmStatic
    fun packLongFloat(type: Long, value: Float): Long = type or (value.toRawBits().toLong() and 0xffffffffL)

    /** [value].sp, packed. */
    @JvmStatic
    fun toPackedInt(value: Int): Long = packLongFloat(SP, value.toFloat())

    @JvmStatic
    fun sp(value: Int): Long = toPackedInt(value)

    /** An analytics event with no parameters. */
    @JvmStatic
    fun toRoute(name: String): AnalyticsEvent = AnalyticsEvent(name)

    @JvmStatic
    fun simpleEvent(name: String): AnalyticsEvent = AnalyticsEvent(name)

    /** An analytics event with the parameters of [pairs]. */
    @JvmStatic
    fun toRouteWithPairs(name: String, vararg pairs: Pair<String, Any?>): AnalyticsEvent = AnalyticsEvent(name, mapOf(*pairs))

    @JvmStatic
    fun event(name: String, vararg pairs: Pair<String, Any?>): AnalyticsEvent = toRouteWithPairs(name, *pairs)

    /** An analytics event with [params]. */
    @JvmStatic
    fun toRouteWithParams(name: String, params: Map<String, Any?>): AnalyticsEvent = AnalyticsEvent(name, params)

    @JvmStatic
    fun buildEvent(name: String, params: Map<String, Any?>): AnalyticsEvent = AnalyticsEvent(name, params)

    /** Throws the exception a coroutine resumed with, if it resumed with a failure. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        app.support.Results.throwOnFailure(result)
    }

    /** The failed result a continuation is resumed with. */
    @JvmStatic
    fun <T> toFailure(error: Throwable): Result<T> = Result.failure(error)

    /** Surface.ROTATION_0/90/180/270 in degrees. */
    @JvmStatic
    fun surfaceRotationToDegrees(rotation: Int): Int = when (rotation) {
        Surface.ROTATION_0 -> 0
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> throw IllegalArgumentException("Unsupported surface rotation: $rotation")
    }

    /** A titled chip (a category tab): [title], filled while [selected]; [onClick] on a tap. */
    @JvmStatic
    fun TitledButton(changed: Int, composer: androidx.compose.runtime.Composer, title: String, onClick: Function0<*>, modifier: androidx.compose.ui.Modifier?, selected: Boolean) =
        app.support.composeIn(composer) { app.preload.CategoryChip(title, selected, modifier ?: androidx.compose.ui.Modifier) { onClick.invoke() } }
}
