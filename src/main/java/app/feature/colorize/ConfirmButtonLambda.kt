package app.feature.colorize

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.support.ComposeHelpers
import tap.photo.boost.restoration.R

/**
 * kind 0 shows the "yes" label; every other value, not just 1, shows the "no" label.
 */
class ConfirmButtonLambda(private val kind: Int) {
    @Composable
    public operator fun RowScope.invoke() {
        when (kind) {
            0 -> Text(ComposeHelpers.stringResource(R.string.yes), fontSize = 18.sp)
            else -> Text(ComposeHelpers.stringResource(R.string.no), fontSize = 18.sp)
        }
    }

    companion object {
        val YES: ConfirmButtonLambda = ConfirmButtonLambda(kind = 0)
        val NO: ConfirmButtonLambda = ConfirmButtonLambda(kind = 1)
    }
}
