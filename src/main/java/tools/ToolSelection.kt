package tools

import bottombar.BottomBarType
import bottombar.MainToolsBar

/**
 * The result's bottom-bar modes under the name DispatchFunction kind 10 uses: [DEFAULT] is the main tools, which the
 * options' Apply goes back to (inferred: nothing in the build builds kind 10).
 */
object ToolSelection {
    @JvmField
    val DEFAULT: BottomBarType = MainToolsBar
}
