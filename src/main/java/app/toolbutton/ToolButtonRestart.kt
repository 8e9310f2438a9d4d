package app.toolbutton

import androidx.compose.runtime.Composer
import app.dispatch.ComposeRuntime
import app.bottombar.ToolsHeader
import app.toolclick.ToolClickAction

/** The restart block of ToolsHeader.ToolButton: draws the button again with the same arguments. */
class ToolButtonRestart(
    private val modifier: i0.p_2?,
    private val selected: Boolean,
    private val labelRes: Int,
    private val iconRes: Int,
    private val onClick: ToolClickAction,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ToolsHeader.ToolButton(modifier, selected, labelRes, iconRes, onClick, composer, ComposeRuntime.updateChangedFlags(changed or 1))
}
