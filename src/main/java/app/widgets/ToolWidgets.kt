package app.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.support.composeIn

/** The tool row's pieces that ToolsHeader and ToolListItem draw. */
object ToolWidgets {
    /** The ground of a picked tool button, under its icon and label. */
    @JvmStatic
    fun SelectionBackground(modifier: Modifier?, composer: Composer, changed: Int) = composeIn(composer) {
        Box((modifier ?: Modifier).fillMaxSize().background(Color(0x33FFFFFF), RoundedCornerShape(12.dp)))
    }

    /** A tool's [content] with a [label] button under it, [labelSpacing] dp apart; the label's tap runs [onClick] while [enabled]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun LabeledToolButton(
        enabled: Boolean, modifier: Modifier?, label: String, labelSpacing: Float, onClick: Function0<*>,
        content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        Column(modifier ?: Modifier, Arrangement.spacedBy(labelSpacing.dp), Alignment.CenterHorizontally) {
            (content as (Composer, Int) -> Unit)(currentComposer, 0)
            TextButton({ (onClick as () -> Unit)() }, enabled = enabled) { Text(label, color = Color.White) }
        }
    }
}
