package highlights

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ThumbnailBoxState
import app.compose.route.OnToolClick
import app.presets.ui.ToolSheets
import app.support.composeIn
import home.HomeTool
import home.HomeToolType
import paywall.PaywallLevel

// Home's tool cards in the three layouts that the first commit's app/home2/SectionHeaderItem picks (HighlightsStyle).

/** The cards layout: a card each (the tool's picture, name and colorize's badge), ToolSheets.ToolGrid. */
fun HighlightsBanner(
    modifier: Modifier, tools: List<*>, level: PaywallLevel, canUseFree: Boolean, needsPurchase: Boolean,
    onAction: Function1<Any?, Unit>, composer: Composer, changed: Int,
) = ToolSheets.ToolGrid(modifier, tools, level, canUseFree, needsPurchase, onAction, composer, changed)

/** The round-icons layout (the default: the tools' icons): the icon tiles in one row, ToolSheets.ToolList. */
fun HighlightsGrid(
    modifier: Modifier, tools: List<*>, level: PaywallLevel, canUseFree: Boolean, needsPurchase: Boolean,
    onAction: Function1<Any?, Unit>, composer: Composer, changed: Int,
) = ToolSheets.ToolList(modifier, tools, level, canUseFree, needsPurchase, onAction, composer, changed)

/**
 * The horizontal-lines layout: each tool a line (picture, name, colorize's badge: free while [canUseFree], the plan
 * while [needsPurchase]); a tap hands the tool's OnToolClick to [onAction].
 */
fun HighlightsRow(
    modifier: Modifier, tools: List<*>, canUseFree: Boolean, needsPurchase: Boolean,
    onAction: Function1<Any?, Unit>, composer: Composer, changed: Int,
) = composeIn(composer) {
    val badge = if (canUseFree) ThumbnailBoxState.Free else if (needsPurchase) ThumbnailBoxState.Premium else ThumbnailBoxState.None
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        tools.forEach { tool ->
            tool as HomeTool
            Card(Modifier.fillMaxWidth().clickable { onAction(OnToolClick(tool.type)) }) {
                Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(tool.iconRes), null, Modifier.size(32.dp))
                    Text(stringResource(tool.textRes), Modifier.weight(1f).padding(horizontal = 12.dp))
                    ToolSheets.ToolBadge(Modifier, if (tool.type == HomeToolType.COLORIZE) badge else ThumbnailBoxState.None, currentComposer, 0)
                }
            }
        }
    }
}
