// A window-insets padding as the lowered screens compose it (composed modifier factory).
package insets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support.composeValue

/** Pads by the system bars' insets (kind 11: the questionnaire on edge-to-edge screens). */
class InsetsLambda(private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? =
        (modifier as Modifier).windowInsetsPadding(composeValue(composer as Composer) { WindowInsets.systemBars })
}
