package app.editor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] on [composer]: how the tree's lowered callers (which hand the composer and their
 * change flags on by hand) reach a composable written in plain Compose.
 */
@Suppress("UNCHECKED_CAST")
internal fun lowered(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** A composable-lambda holder of the tree (a `ComposableLambda`) as the composable it is. */
@Suppress("UNCHECKED_CAST")
internal fun composable(holder: Any): @Composable () -> Unit = holder as @Composable () -> Unit
