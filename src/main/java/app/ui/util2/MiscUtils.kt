package app.ui.util2

import androidx.compose.runtime.Composer
import app.ui.util.UiHelpers

/**
 * The tree's shared composables that its lowered screens call as `MiscUtils.X(...)` (R8 merged them
 * into one class; each member is written from its callers).
 */
object MiscUtils {
    /** The tool's auto switch: the same row as UiHelpers.AutoControlItem. */
    @JvmStatic
    fun AutoControlItem(enabled: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) =
        UiHelpers.AutoControlItem(enabled, onClick, composer, changed)
}
