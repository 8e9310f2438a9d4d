package app.feature.colorize

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.support.composeIn
import androidx.compose.ui.unit.sp
import app.support.ComposeHelpers
import tap.photo.boost.restoration.R

/**
 * kind 0 shows the "yes" label; every other value, not just 1, shows the "no" label.
 */
class ConfirmButtonLambda(private val kind: Int) : Function3<RowScope, Composer, Int, Unit> {
    @Composable
    @JvmName("label")
    public operator fun RowScope.invoke() {
        when (kind) {
            0 -> Text(ComposeHelpers.stringResource(R.string.yes), fontSize = 18.sp)
            else -> Text(ComposeHelpers.stringResource(R.string.no), fontSize = 18.sp)
        }
    }

    companion object {
        val YES: ConfirmButtonLambda = ConfirmButtonLambda(kind = 0)
        val NO: ConfirmButtonLambda = ConfirmButtonLambda(kind = 1)

        /** The labels as the dialogs' lowered content lambdas take them (AvatarComposables): "yes", then "no". */
        @JvmField
        val firstContent: ConfirmButtonLambda = YES

        @JvmField
        val secondContent: ConfirmButtonLambda = NO
    }

    /** The label drawn in [scope], called as a lowered content lambda (a button's row content). */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composeIn(composer) { with(scope) { invoke() } }
}
