package tools

import app.editing.tools.EnhanceTools
import app.editing.tools.ToolType

/**
 * The result's tool area modes under the name DispatchFunction kind 10 uses: [DEFAULT] is the enhance tools, which the
 * options' Apply goes back to (its only builder, EnhanceIntentHandler, hands the screen's MutableState<ToolType>).
 */
object ToolSelection {
    @JvmField
    val DEFAULT: ToolType = EnhanceTools
}
