package app.codec

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.content.uris.sourceUri
import app.navigation3.ArgumentValue
import kotlinx.coroutines.flow.StateFlow
import routes.Routes
import routing.RouteParam

/** Route patterns and routes of the screen destinations (path style "Name/{a}", query style "Name?a={a}"). */
object AbstractDecoder {
    @JvmStatic
    fun buildPathRoute(name: String, vararg arguments: String): String = Routes.routePattern(name, *arguments)

    @JvmStatic
    fun buildQueryRoute(name: String, vararg arguments: String): String = Routes.queryRoutePattern(name, *arguments)

    /** The query route of [name] with the encoded [values], in the pattern's order. */
    @JvmStatic
    fun buildQueryPath(name: String, vararg values: ArgumentValue): String =
        Routes.buildQueryRoute(name, *values.map { RouteParam(it.name, it.value ?: encoding.ArgEncoder.ENCODED_NULL) }.toTypedArray())

    /** A width and height packed into one value (width in the high 32 bits), as an IntSize holds them. */
    @JvmStatic
    fun pack(width: Int, height: Int): Long = androidx.compose.ui.unit.IntSize(width, height).packedValue

    /** The value under [key] of [entry]'s saved state as a flow, [initial] until it is set (a result a dialog hands back). */
    @JvmStatic
    fun savedStateFlow(entry: NavBackStackEntry, key: String, initial: Any?): StateFlow<Any?> = entry.savedStateHandle.getStateFlow(key, initial)

    /** The value under [key] of [entry]'s saved state, null when none is set (a result the screen above handed back). */
    @JvmStatic
    fun getSavedValue(entry: NavBackStackEntry, key: String): Any? = entry.savedStateHandle.get<Any?>(key)

    /** The route [name] with [arguments] as its query ("Name?a=x&b=y"). */
    @JvmStatic
    fun buildRoute(name: String, vararg arguments: RouteParam): String = Routes.buildQueryRoute(name, *arguments)

    /**
     * A looks preset's plain item (PresetTabsContent's default branch), composed in [composer]: the preset's name and
     * model on a tile of the packed DpSize [size]; a tap runs [onClick].
     */
    @JvmStatic
    fun PresetItem(changed: Int, size: Long, composer: androidx.compose.runtime.Composer, onClick: Function0<*>, modifier: androidx.compose.ui.Modifier?, preset: ui.model.PresetUiModel) =
        app.support.composeIn(composer) {
            app.preload.PresetTile(preset, size, false, null, modifier ?: androidx.compose.ui.Modifier) { onClick.invoke() }
        }

    /**
     * A row of the AI generation screen's aspect-ratio sheet (its restart scope is the tree's wellevex.ContentLambda,
     * kind 0), composed in [composer]: [ratio]'s label, bold when it is the [selected] one; a tap runs [onClick].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SelectedRatioItem(ratio: ai.params.AspectRatio, selected: Boolean, onClick: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) {
        val scope = composer.startRestartGroup(-1_130_441_093)
        app.support.composeIn(scope) {
            androidx.compose.material.Text(
                ratio.value,
                androidx.compose.ui.Modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(12.dp),
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            )
        }
        scope.endRestartGroup()?.updateScope(
            app.wellevex.ContentLambda(ratio, selected, onClick, changed, 0) as (androidx.compose.runtime.Composer, Int) -> Unit,
        )
    }

    /** The source video or photo of a saved generation. */
    @JvmStatic
    fun sourceUri(entity: app.content.model.SavedContentEntity): android.net.Uri = entity.sourceUri()

    /** The path route of [name] with the encoded [values] as its segments ("Name/a/b"). */
    @JvmStatic
    fun buildPath(name: String, vararg values: String): String = name + values.joinToString("") { "/$it" }
}
