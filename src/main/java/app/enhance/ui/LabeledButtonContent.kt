/*
 * Returns a RowScope content lambda for a button. A Box stacks a full-width column holding the
 * styled label, then draws the optional badge in the same box after it. The badge gets the Box's
 * scope, so it can align itself with the BoxScope lambdas such as those in EnhanceButtonContent.
 */
package app.enhance.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Content of a DebounceClickButton: a label with an optional overlay on top
fun labeledButtonContent(
    badge: (@Composable BoxScope.() -> Unit)?,
    text: String,
    textColor: Color
): @Composable RowScope.() -> Unit = {
    Box {
        // FillMaxWidth lets CenterHorizontally centre the label across the whole button. The 2.dp
        // spacing only matters once the column has more than one child.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // TextAlign.Start only aligns lines within the text's own width, so a single-line
            // label is still centred by the column.
            Text(
                text = text,
                color = textColor,
                fontSize = 17.sp,
                fontWeight = FontWeight.Light,
                letterSpacing = 1.sp,
                textAlign = TextAlign.Start
            )
        }
        // Drawn after the column, so the badge appears on top of the label. A null badge draws
        // nothing.
        badge?.invoke(this)
    }
}
