// Compose foundation's KeyboardActions under the shrunk name the lowered code constructs, in the form with a
// defaults mask: only onDone is given.
package app.flow2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions

@Suppress("UNCHECKED_CAST")
fun u0_2(defaults: Int, onDone: Function1<*, *>?): KeyboardActions =
    KeyboardActions(onDone = onDone as (KeyboardActionScope.() -> Unit)?)
