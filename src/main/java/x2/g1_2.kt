// Material 3's Scaffold under the shrunk name CommonUtils.MediaHomeScreen calls it by.
package x2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.support.composeIn

object g1_2 {
    /**
     * Scaffold: [topBar] and [bottomBar] around [content] (handed the inner padding) on [containerColor]. The call
     * leaves the snackbar host, the floating button and its position, the content colour and the insets to the
     * library's defaults (its [defaults] mask marks them).
     */
    @JvmStatic
    fun a(
        modifier: Modifier, topBar: ComposableLambda, bottomBar: ComposableLambda, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Color, contentColor: Long, contentWindowInsets: Any?, content: ComposableLambda,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        Scaffold(
            modifier,
            topBar = { topBar.invoke(currentComposer, 0) },
            bottomBar = { bottomBar.invoke(currentComposer, 0) },
            containerColor = containerColor,
        ) { padding: PaddingValues -> content.invoke(padding, currentComposer, 0) }
    }
}
