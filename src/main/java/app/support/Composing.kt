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
