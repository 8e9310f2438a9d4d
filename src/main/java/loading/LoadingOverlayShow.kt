package loading

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.support.composeIn

/** The full-screen loader as the merged nav renderer draws it (the loader fills the screen; [modifier] is its size). */
object LoadingOverlay {
    @JvmStatic
    fun Show(modifier: Modifier, composer: Composer, changed: Int) = composeIn(composer) { LoadingOverlay() }
}
