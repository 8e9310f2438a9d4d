/*
 * Shows the tool bar for the current bar type inside a Box, then a loading overlay controlled by
 * visible. EditBar gets a fixed four-tool edit group, EnhanceBar a ten-tool enhance group whose
 * face flag comes from enhanceFaces, and any SubBar the secondary bar built from placeholder;
 * every other bar type throws IllegalEnumException. Tool clicks and group openings all go out
 * through onSelect, and toolState and listState are shared by the bar branches.
 */
package app.coroutines

import bars.BarType
import bars.EditBar
import bars.EnhanceBar
import bars.ExpandedSubBar
import bars.SubBar
import callbacks.Bindings
import components.Overlays
import errors.IllegalEnumException
import panels.ToolPanels
import tap.photo.boost.restoration.R
import toollist.ToolList
import tools.AdjustTool
import tools.BackgroundTool
import tools.ColorizeTool
import tools.CropTool
import tools.DeblurTool
import tools.DenoiseTool
import tools.EditTool
import tools.EnhanceTool
import tools.FaceEnhanceTool
import tools.FlipTool
import tools.LightTool
import tools.RetouchTool
import tools.RotateTool
import tools.ScratchFixTool
import app.tool.intent.SharpenTool
import tools.UpscaleTool
import ui.BarContent

class ToolTypeContent(
    val onSelect: (Any?) -> Unit,
    val enabled: Boolean,
    val toolState: ToolList,
    val listState: z1.o_2,
    val enhanceFaces: Boolean,
    val hasResult: Boolean,
    val placeholder: ToolList,
    val visible: Boolean,
) : Function4<n1.l_2, BarType, a3.w_2, Int, Unit> {
    override fun invoke(scope: n1.l_2, currentBarType: BarType, composer: a3.w_2, changed: Int) {
        val boxModifier = n1.a0_2.a(o3.m_2.a)
        val measurePolicy = x1.p_2.d(o3.c_2.a, false)
        val compoundKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materializedModifier = o3.a_2.c(composer, boxModifier)
        val nodeFactory = o4.g_2.b
        // Emits the Box layout node and applies its policy, locals and modifier.
        composer.c0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.m0()
        }
        a3.l_2.I(composer, measurePolicy, o4.g_2.e)
        a3.l_2.I(composer, localMap, o4.g_2.d)
        a3.l_2.y(composer, compoundKeyHash, o4.g_2.f)
        a3.l_2.D(composer, o4.g_2.g)
        a3.l_2.I(composer, materializedModifier, o4.g_2.c)
        // EditBar and EnhanceBar are matched by equality, while SubBar is matched by type only
        // after both fail.
        if (currentBarType == EditBar) {
            // Every branch opens Y under its own key and calls p(false) before leaving, the
            // throwing branch included, so the pair stays balanced on each path.
            composer.Y(790932651)
            val tools = ToolList(listOf<EditTool>(CropTool, RotateTool, FlipTool, AdjustTool))
            val title = qo.b_2.u(R.string.tool_edit, composer)
            val onClick = Bindings.bind(onSelect, OpenEditTools)
            ToolPanels.toolBar(ToolGroup(tools, false, R.drawable.tool_edit, title, onClick), enabled, toolState, listState, true, true, null, onSelect, composer, 221184, 64)
            composer.p(false)
        } else if (currentBarType == EnhanceBar) {
            composer.Y(792034112)
            val tools = ToolList(
                listOf<EnhanceTool>(
                    FaceEnhanceTool, ColorizeTool, UpscaleTool, DenoiseTool, DeblurTool,
                    SharpenTool, ScratchFixTool, LightTool, RetouchTool, BackgroundTool
                )
            )
            val title = qo.b_2.u(R.string.tool_enhance, composer)
            val onClick = Bindings.bind(onSelect, OpenEnhanceTools)
            // Where the edit bar passes true, true and null, this passes !hasResult, false and 4,
            // so whether a result exists changes only this bar.
            ToolPanels.toolBar(ToolGroup(tools, enhanceFaces, R.drawable.tool_face_enhance, title, onClick), enabled, toolState, listState, !hasResult, false, 4, onSelect, composer, 1769472, 0)
            composer.p(false)
        } else {
            if (currentBarType !is SubBar) {
                composer.Y(-1498507530)
                composer.p(false)
                throw IllegalEnumException(0)
            }
            composer.Y(793340359)
            // The expanded flag is true only for an ExpandedSubBar, and placeholder rather than a
            // fixed list supplies the tools.
            BarContent.secondaryToolBar(enabled, placeholder, toolState, currentBarType is ExpandedSubBar, onSelect, composer, 0)
            composer.p(false)
        }
        Overlays.loadingOverlay(null, visible, composer, 6)
        composer.p(true)
    }
}
