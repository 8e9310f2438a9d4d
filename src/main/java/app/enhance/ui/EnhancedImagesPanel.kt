package app.enhance.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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

@Composable
private fun ToolChip(tool: ToolItem, selected: Boolean, open: Boolean = false, locked: Boolean = false, onClick: () -> Unit) {
    val background = when {
        selected -> Color(0xFF3D7CFF)
        open -> Color(0xFF4A4A58)
        else -> Color(0xFF2A2A30)
    }
    Text(
        stringResource(tool.title) + if (locked) " PRO" else "",
        color = Color.White,
        fontSize = 14.sp,
        modifier = Modifier.clip(RoundedCornerShape(16.dp)).background(background).clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
    )
}

/** A row of chips that wraps onto the next line, so that every tool stays in sight. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ChipRow(content: @Composable () -> Unit) {
    FlowRow(
        Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) { content() }
}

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
) {
    var openGroup by remember { mutableStateOf<ToolItem?>(null) }
    Column(Modifier.fillMaxWidth().background(Color(0xFF18181E)).padding(vertical = 4.dp)) {
        if (runningTitle != null) {
            Row(Modifier.padding(horizontal = 12.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(Modifier.size(16.dp), color = Color.White, strokeWidth = 2.dp)
                Text(stringResource(runningTitle), color = Color.White, modifier = Modifier.padding(start = 8.dp))
            }
        }
        when (openGroup) {
            FaceEnhancer.INSTANCE -> ChipRow {
                listOf(FaceEnhanceOff.INSTANCE, FaceEnhanceDefault.INSTANCE, FaceEnhancePlus.INSTANCE).forEach { tool ->
                    ToolChip(tool, isSelected(tool), locked = tool.pro && !isPremium) { onTool(tool) }
                }
            }
            BokehEntry.INSTANCE -> ChipRow {
                BOKEH_TOOLS.forEach { tool -> ToolChip(tool, isSelected(tool)) { onTool(tool) } }
            }
            BeautifyEntry.INSTANCE -> ChipRow {
                BEAUTIFY_TOOLS.forEach { tool -> ToolChip(tool, isSelected(tool)) { onTool(tool) } }
            }
            EditEntry.INSTANCE -> ChipRow {
                EDIT_TOOLS.forEach { tool -> ToolChip(tool, false) { onEdit(tool) } }
            }
            else -> Unit
        }
        ChipRow {
            // Beautify only when the photo shows a face.
            listOfNotNull(FaceEnhancer.INSTANCE, BokehEntry.INSTANCE, BeautifyEntry.INSTANCE.takeIf { beautifyAvailable }, EditEntry.INSTANCE).forEach { group ->
                ToolChip(group, false, open = openGroup == group) { openGroup = if (openGroup == group) null else group }
            }
            ToolChip(LowLightFix.INSTANCE, isSelected(LowLightFix.INSTANCE)) { onTool(LowLightFix.INSTANCE) }
            ToolChip(ColorsEntry.INSTANCE, isSelected(ColorsEntry.INSTANCE)) { onTool(ColorsEntry.INSTANCE) }
        }
    }
}
