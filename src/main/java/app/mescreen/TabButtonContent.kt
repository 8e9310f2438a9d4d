/*
 * Composable label for a button row, invoked with its RowScope. It resolves the string resource
 * and draws it centered in ExitBoxWhite at 16sp with the button font weight.
 */
package app.mescreen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.beforeafter.StyledText
import app.theme.ExitBoxWhite
import typeface.FontWeightHolder

/** Label shown inside a button: the given string resource, centered. */
internal class TabButtonContent(
    private val textRes: Int,
) {

    @Composable
    operator fun invoke(
        p1: RowScope,
    ) {
        // stringResource resolves during composition, so the text follows the current
        // configuration's resources.
        StyledText(
            text = stringResource(textRes),
            color = ExitBoxWhite,
            fontSize = 16.sp,
            fontWeight = FontWeightHolder.ButtonWeight,
            textAlign = TextAlign.Center,
        )
    }
}
