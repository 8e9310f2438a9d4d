package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource as resourceString

/** Compose helpers under the names the tree's screens call them by. */
object ComposeHelpers {
    /** Compose's stringResource. */
    @Composable
    fun stringResource(id: Int): String = resourceString(id)
}
