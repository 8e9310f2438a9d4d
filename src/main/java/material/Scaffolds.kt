package material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.support.composeIn

object Scaffolds {
    /**
     * Material 3's Scaffold with [modifier], [topBar], [bottomBar] and [content] (composable lambdas: the bars take
     * (Composer, Int), the content its PaddingValues first: a ComposableLambda, or a plain function of them); the other values keep Scaffold's defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun Scaffold(
        modifier: Modifier?, scaffoldState: Any?, topBar: Function2<*, *, *>?, bottomBar: Function2<*, *, *>?, snackbarHost: Any?,
        floatingActionButton: Any?, fabPosition: Int, fabDocked: Boolean, drawerContent: Any?, drawerElevation: Float,
        drawerBackground: Long, drawerContentColor: Long, drawerScrim: Long, backgroundColor: Long, contentColor: Long,
        content: Any, composer: Composer, changed: Int, changed1: Int,
    ) = composeIn(composer) {
        val top = topBar as ((Composer, Int) -> Unit)?
        val bottom = bottomBar as ((Composer, Int) -> Unit)?
        val body: (PaddingValues, Composer, Int) -> Unit =
            (content as? ComposableLambda)?.let { lambda -> { padding, c, changed -> lambda.invoke(padding, c, changed) } }
                ?: content as (PaddingValues, Composer, Int) -> Unit
        Scaffold(
            modifier ?: Modifier,
            topBar = { top?.invoke(currentComposer, 0) },
            bottomBar = { bottom?.invoke(currentComposer, 0) },
        ) { padding -> body(padding, currentComposer, 0) }
    }
}
