package app.welratro

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import app.toolclick.ToolClickAction

/**
 * The composed modifier of a tool button (ToolsHeader.ToolButton hands it to Modifier.composed): the button is
 * clickable and a tap runs [onClick]. [kind] is the tool button's case of the tree's merged click factory (14, the
 * only one called).
 */
class ToolButtonClick(private val onClick: ToolClickAction, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? = (modifier as Modifier).clickable { onClick() }
}
