package app.presets.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ComposeDelegate
import app.banner.ItemComposable
import app.banner.ListComposable
import app.banner.ThumbnailBoxState
import app.beforeafter.ActionRunner
import app.compose.route.OnToolClick
import app.support.composeIn
import app.util4.ComposeUtils
import home.HomeTool
import home.HomeToolType
import paywall.PaywallLevel
import tap.photo.boost.restoration.R

/** The tool sheets' helpers that the drawing code calls. */
object ToolSheets {
    /** A dialog over the tool with an OK button; OK, a tap outside or back runs [onDismiss]. */
    @JvmStatic
    fun DismissableDialog(onDismiss: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) = app.support.composeIn(composer) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = {
                androidx.compose.material3.TextButton(onClick = { onDismiss() }) {
                    androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(tap.photo.boost.restoration.R.string.ok))
                }
            },
        )
    }

    /** The offset ([x], [y]) packed as Offset holds it. */
    @JvmStatic
    fun offset(x: Float, y: Float): Long = Offset(x, y).packedValue

    /**
     * Home's tool cards in one row (restart scope: app.banner.ListComposable mode 0): each of [tools] a tile,
     * app.banner.ItemComposable; more than three scroll with 3.2 in view, fewer share the width. Colorize
     * carries its badge for a user below the plans ([level]): free while [canUseFree], the plan while
     * [needsPurchase]. A tap hands the tool's OnToolClick to [onAction].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ToolList(
        modifier: Modifier, tools: List<*>, level: PaywallLevel, canUseFree: Boolean, needsPurchase: Boolean,
        onAction: Function1<*, *>, composer: Composer, changed: Int,
    ) {
        val scope = composer.startRestartGroup(1_740_213_518)
        composeIn(scope) {
            val style = badgeOf(level, canUseFree, needsPurchase)
            BoxWithConstraints(modifier.fillMaxWidth()) {
                val padding = 16f
                val spacing = 8f
                val scrollable = tools.size > 3
                val visible = if (scrollable) 3.2f else tools.size.toFloat()
                val gaps = if (scrollable) 3 else maxOf(tools.size - 1, 0)
                val width = (maxWidth.value - 2 * padding - gaps * spacing) / visible
                val content = remember(tools, style, width, onAction) { ItemComposable(tools, style, width, onAction) }
                LazyRow(
                    Modifier.fillMaxSize(), contentPadding = PaddingValues(horizontal = padding.dp),
                    horizontalArrangement = Arrangement.spacedBy(spacing.dp), userScrollEnabled = scrollable,
                ) {
                    items(tools.size) { index -> content.invoke(this, index, currentComposer, 0) }
                }
            }
        }
        scope.endRestartGroup()?.updateScope(
            ListComposable(modifier, tools, level, canUseFree, needsPurchase, onAction, changed, 0) as (Composer, Int) -> Unit,
        )
    }

    /**
     * Home's tool cards one under another (restart scope: app.banner.ListComposable mode 1): each of [tools]
     * a [ToolCard] with colorize's badge as in [ToolList]; a tap hands the tool's OnToolClick to [onAction].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ToolGrid(
        modifier: Modifier, tools: List<*>, level: PaywallLevel, canUseFree: Boolean, needsPurchase: Boolean,
        onAction: Function1<*, *>, composer: Composer, changed: Int,
    ) {
        val scope = composer.startRestartGroup(-1_086_577_204)
        composeIn(scope) {
            val style = badgeOf(level, canUseFree, needsPurchase)
            Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                tools.forEach { tool ->
                    tool as HomeTool
                    ToolCard(
                        Modifier.fillMaxWidth(), tool.iconRes, tool.textRes,
                        if (tool.type == HomeToolType.COLORIZE) style else ThumbnailBoxState.None, level,
                        ComposeUtils.wrapAction(onAction, OnToolClick(tool.type)), currentComposer, 0,
                    )
                }
            }
        }
        scope.endRestartGroup()?.updateScope(
            ListComposable(modifier, tools, level, canUseFree, needsPurchase, onAction, changed, 1) as (Composer, Int) -> Unit,
        )
    }

    /**
     * A tool's card as a line (restart scope: app.banner.ComposeDelegate): its picture [iconRes], its name
     * [textRes] and its [badge]; a tap runs [onClick]. [level] is the user's plan, which the badge names.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ToolCard(
        modifier: Modifier, iconRes: Int, textRes: Int, badge: ThumbnailBoxState, level: PaywallLevel, onClick: ActionRunner,
        composer: Composer, changed: Int,
    ) {
        val scope = composer.startRestartGroup(455_102_981)
        composeIn(scope) {
            Card(modifier.clickable { onClick() }) {
                Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(iconRes), null, Modifier.size(32.dp))
                    Text(stringResource(textRes), Modifier.weight(1f).padding(horizontal = 12.dp))
                    ToolBadge(Modifier, badge, currentComposer, 0)
                }
            }
        }
        scope.endRestartGroup()?.updateScope(
            ComposeDelegate(modifier, iconRes, textRes, badge, level, onClick, changed) as (Composer, Int) -> Unit,
        )
    }

    /** A tool's badge [style]: the free use left ("1 free"), the plan it needs ("PRO"), or none. */
    @JvmStatic
    fun ToolBadge(modifier: Modifier, style: ThumbnailBoxState, composer: Composer, changed: Int) = composeIn(composer) {
        if (style == ThumbnailBoxState.None) return@composeIn
        val free = style == ThumbnailBoxState.Free
        Text(
            stringResource(if (free) R.string.home_colorize_free else R.string.home_crown),
            modifier.background(if (free) Color(0xFF2E7D32) else Color(0xFFF9A825), RoundedCornerShape(6.dp))
                .padding(horizontal = 6.dp, vertical = 2.dp),
            color = if (free) Color.White else Color.Black, style = MaterialTheme.typography.labelSmall,
        )
    }

    /** Colorize's badge: none on a plan, else its free use while left, else the plan it needs. */
    /**
     * LazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior,
     * userScrollEnabled, overscrollEffect, content), as the lowered lists call it (the language list, the developer
     * options): [content] fills the list's scope. [default] is the lowered default mask over the library's own order,
     * which holds reverseLayout (never reversed) at bit 3; the arguments it marks are placeholders.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SearchBar(
        modifier: Modifier, state: LazyListState?, contentPadding: PaddingValues?, verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean,
        overscrollEffect: OverscrollEffect?, content: Function1<*, *>, composer: Composer, changed: Int, default: Int,
    ) = composeIn(composer) {
        LazyColumn(
            modifier, state ?: rememberLazyListState(), contentPadding ?: PaddingValues(0.dp), false,
            verticalArrangement ?: Arrangement.Top, horizontalAlignment ?: Alignment.Start,
            flingBehavior ?: ScrollableDefaults.flingBehavior(), userScrollEnabled || default and 0x80 != 0,
            overscrollEffect ?: rememberOverscrollEffect(), content as LazyListScope.() -> Unit,
        )
    }

    /** LazyRow with the same arguments and default mask as [SearchBar] (a row of tiles, e.g. home's tools). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun OutlinedSearchBar(
        modifier: Modifier, state: LazyListState?, contentPadding: PaddingValues?, horizontalArrangement: Arrangement.Horizontal?,
        verticalAlignment: Alignment.Vertical?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean,
        overscrollEffect: OverscrollEffect?, content: Function1<*, *>, composer: Composer, changed: Int, default: Int,
    ) = composeIn(composer) {
        LazyRow(
            modifier, state ?: rememberLazyListState(), contentPadding ?: PaddingValues(0.dp), false,
            horizontalArrangement ?: Arrangement.Start, verticalAlignment ?: Alignment.Top,
            flingBehavior ?: ScrollableDefaults.flingBehavior(), userScrollEnabled || default and 0x80 != 0,
            overscrollEffect ?: rememberOverscrollEffect(), content as LazyListScope.() -> Unit,
        )
    }

    private fun badgeOf(level: PaywallLevel, canUseFree: Boolean, needsPurchase: Boolean): ThumbnailBoxState = when {
        level.isPremium() -> ThumbnailBoxState.None
        canUseFree -> ThumbnailBoxState.Free
        needsPurchase -> ThumbnailBoxState.Premium
        else -> ThumbnailBoxState.None
    }
}
