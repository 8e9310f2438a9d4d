// Compose's sp text units under the shrunk name the lowered code calls.
package qr

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composer
import analytics.AnalyticsEvent
import common.ScreenAnalytics
import common.TrackScreen
import app.home.compose.composedValue

object d_2 {
    /** value.sp */
    @JvmStatic
    fun k0(value: Int): TextUnit = value.sp

    /** TrackScreen(analytics, screenName, params): the screen's view logged once (params default: none). */
    @JvmStatic
    fun K(analytics: ScreenAnalytics, screenName: String, params: Map<String, Any?>?, composer: Composer, changed: Int, defaults: Int) =
        composedValue(composer) { TrackScreen(analytics, screenName, params ?: emptyMap()) }

    /** An analytics event of [name] with [params]. */
    @JvmStatic
    fun Q(name: String, vararg params: Pair<String, Any?>): AnalyticsEvent = AnalyticsEvent(name, mapOf(*params))

    /** Rethrows the failure a resumed coroutine step carries (Result.throwOnFailure). */
    @JvmStatic
    fun D0(result: Result<Any?>) {
        result.getOrThrow()
    }

    /** value.sp of a fractional size (letter spacing). */
    @JvmStatic
    fun j0(value: Double): TextUnit = value.sp

    /**
     * Navigation-compose's SaveableStateProvider of a back stack entry's content (private to the library, which its
     * LocalOwnersProvider calls through its synthetic accessor): [content] under [holder]'s saved state.
     */
    @JvmStatic
    fun N(holder: androidx.compose.runtime.saveable.SaveableStateHolder, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        Class.forName("androidx.navigation.compose.NavBackStackEntryProviderKt")
            .getMethod("access\$SaveableStateProvider", androidx.compose.runtime.saveable.SaveableStateHolder::class.java,
                Function2::class.java, Composer::class.java, Int::class.javaPrimitiveType)
            .invoke(null, holder, content, composer, changed)
    }
}
