// Compose's sp text units under the shrunk name the lowered code calls.
package qr

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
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

    /**
     * The media grid: [items] (the gallery's photos or videos) in a row across [modifier], after an import tile
     * labelled [labelRes] when it is not 0; a tap hands on the gallery's import (OnGalleryClick) or the item
     * (OnFilterSelected) to [onIntent].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun L(
        labelRes: Int, p1: Int, p2: Int, changed: Int, changed1: Int, defaults: Int, gridState: Any?, composer: Composer,
        gridHelper: Any?, albumId: String?, onIntent: Function1<*, *>, modifier: androidx.compose.ui.Modifier?,
        items: app.paging.LazyItemSource<*>, selected: Any?, selectionMode: Boolean, isPremium: Boolean, b1: Boolean, b2: Boolean,
    ) = app.support.composeIn(composer) {
        val handOn = onIntent as (Any?) -> Any?
        androidx.compose.foundation.lazy.LazyRow(
            modifier ?: androidx.compose.ui.Modifier,
            contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 16.dp),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
        ) {
            if (labelRes != 0) item {
                androidx.compose.material3.OutlinedCard(
                    onClick = { handOn(g00.OnGalleryClick) },
                    modifier = androidx.compose.ui.Modifier.size(96.dp),
                ) { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(labelRes), androidx.compose.ui.Modifier.padding(8.dp)) }
            }
            items(items.itemCount) { index ->
                val item = items[index] as? gallery.GalleryItem ?: return@items
                homecontent.HomeContentScreen.GalleryThumbnail(item.source.toUri(), onClick = { handOn(g00.OnFilterSelected(item)) }, label = item.title)
            }
        }
    }
}
