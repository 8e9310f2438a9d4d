package app.enhance.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.bottombar.BottomBarContent
import app.bottombar.ToolsUi
import bottombar.ExpandedToolDetailBar
import bottombar.ToolListBar
import app.ui.misc.ObjectHolder
import tool.SelectTool
import app.tool.intent.ToolItemState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.tool.intent.BeautifyBase
import app.tool.intent.BeautifyEntry
import app.tool.intent.BeautifyTool
import app.tool.intent.BokehEntry
import app.tool.intent.ColorsEntry
import app.tool.intent.EditEntry
import app.tool.intent.FaceEnhanceDefault
import app.tool.intent.FaceEnhanceOff
import app.tool.intent.FaceEnhancePlus
import app.tool.intent.FaceEnhancer
import app.tool.intent.LowLightFix
import app.tool.intent.ToolItem
import app.tool.intent.EyeBeautify
import app.tool.intent.SharpenBeautify
import app.tool.intent.SlimBeautify
import app.tool.intent.SmoothBeautify
import app.tool.intent.WhitenBeautify

/** The beautify tools, as the makeup engine offers them. */
private val BEAUTIFY_TOOLS: List<BeautifyBase> =
    listOf(EyeBeautify.INSTANCE, SlimBeautify.INSTANCE, SmoothBeautify.INSTANCE, SharpenBeautify.INSTANCE, WhitenBeautify.INSTANCE)

/** The bar's states: [availability] as the view model publishes it, the selected tools on. */
private fun toolStates(tools: List<ToolItem>, isSelected: (ToolItem) -> Boolean, availability: Map<ToolItem, ToolItemState>) =
    tools.associateWith { tool -> if (isSelected(tool)) ToolItemState.CHECKED else availability[tool] ?: ToolItemState.ENABLED }

/**
 * The result's tools: face-enhance modes and bokeh levels open their choices, low light and
 * colours switch on and off (each choice re-runs the enhance), and the edit tools open the editor.
 * [runningTitle] is the title of the tool whose run is under way.
 */
@Composable
fun EnhancedImagesToolsPanel(
    isSelected: (ToolItem) -> Boolean,
    runningTitle: Int?,
    isPremium: Boolean,
    onTool: (ToolItem) -> Unit,
    onEdit: (BeautifyTool) -> Unit,
    beautifyAvailable: Boolean = false,
    availability: Map<ToolItem, ToolItemState> = emptyMap(),
) {
    var openGroup by remember { mutableStateOf<ToolItem?>(null) }
    Column(Modifier.fillMaxWidth().background(Color(0xFF18181E)).padding(vertical = 4.dp)) {
        if (runningTitle != null) {
            Row(Modifier.padding(horizontal = 12.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(Modifier.size(16.dp), color = Color.White, strokeWidth = 2.dp)
                Text(stringResource(runningTitle), color = Color.White, modifier = Modifier.padding(start = 8.dp))
            }
        }
        // While a run is under way the bar takes no clicks.
        val enabled = runningTitle == null
        val options: List<ToolItem>? = when (openGroup) {
            FaceEnhancer.INSTANCE -> listOf(FaceEnhanceOff.INSTANCE, FaceEnhanceDefault.INSTANCE, FaceEnhancePlus.INSTANCE)
            BokehEntry.INSTANCE -> BOKEH_TOOLS
            BeautifyEntry.INSTANCE -> BEAUTIFY_TOOLS
            EditEntry.INSTANCE -> EDIT_TOOLS
            else -> null
        }
        // The first commit's bottom bar: the edit tools as a sheet's list, the others as a tool's options.
        if (options != null) BottomBarContent(
            if (openGroup == EditEntry.INSTANCE) ToolListBar else ExpandedToolDetailBar,
            ObjectHolder(toolStates(options, isSelected, availability)),
            { intent ->
                val tool = (intent as SelectTool).tool
                if (enabled) if (openGroup == EditEntry.INSTANCE) onEdit(tool as BeautifyTool) else onTool(tool)
            },
            true,
            ObjectHolder(options),
            true,
        )
        // Beautify only when the photo shows a face.
        val groups = listOfNotNull(FaceEnhancer.INSTANCE, BokehEntry.INSTANCE, BeautifyEntry.INSTANCE.takeIf { beautifyAvailable }, EditEntry.INSTANCE)
        val bar = groups + listOf(LowLightFix.INSTANCE, ColorsEntry.INSTANCE)
        // The first commit's tool row; an open group shows as on.
        ToolsUi.toolsRow(
            ObjectHolder(bar),
            ObjectHolder(toolStates(bar, { tool -> tool == openGroup || tool !in groups && isSelected(tool) }, availability)),
        ) { intent ->
            val tool = (intent as SelectTool).tool
            if (enabled) if (tool in groups) openGroup = if (openGroup == tool) null else tool else onTool(tool)
        }
    }
}
