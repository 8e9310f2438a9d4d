// How the kit's members, called by lowered code that holds the composer, draw real composables:
// the content runs as a composable lambda in the caller's composer, at this point of its composition.
@file:JvmName("Composing")

package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
fun composeIn(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** The value [content] computes as a composable in [composer], at this point of its composition. */
fun <T> composeValue(composer: Composer, content: @Composable () -> T): T {
    var result: Any? = null
    composeIn(composer) { result = content() }
    @Suppress("UNCHECKED_CAST")
    return result as T
}
