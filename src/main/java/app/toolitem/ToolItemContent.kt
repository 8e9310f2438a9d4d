package app.toolitem

import androidx.compose.runtime.Composer
import app.bottombar.ToolsHeader
import app.editor.enhance.EnhanceOption

/** An option's button in the tool row (ToolListItem): its label and icon, marked while [selected]; a tap hands the option to [onIntent]. */
class ToolItemContent(
    private val option: EnhanceOption,
    private val selected: Boolean,
    private val onIntent: (Any?) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        ToolsHeader.ToolButton(null, selected, option.label, option.icon, { onIntent(option) }, composer, 0)
}
