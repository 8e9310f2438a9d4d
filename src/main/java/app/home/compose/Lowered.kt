package app.home.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs the composable [content] on [composer] and hands back its value: how the lowered code,
 * which passes its composer by hand, reaches a composable function of the runtime or of the app.
 */
@Suppress("UNCHECKED_CAST")
fun <T> composedValue(composer: Composer, changed: Int = 0, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T).invoke(composer, changed)
