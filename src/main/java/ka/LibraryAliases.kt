// Navigation-compose's destinations under the shrunk names the lowered hosts cast to, with their content (internal
// to the library) as those hosts call it. Kotlin callers: `import ka.*`.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ka

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

typealias h_2 = ComposeNavigator.Destination

typealias n_2 = DialogNavigator.Destination

/** ComposeNavigator.Destination.content: (AnimatedContentScope, entry, composer, changed). */
val ComposeNavigator.Destination.f: Function4<Any?, NavBackStackEntry, Composer, Int, Unit>
    get() = this.content as Function4<Any?, NavBackStackEntry, Composer, Int, Unit>

/** DialogNavigator.Destination.content: (entry, composer, changed). */
val DialogNavigator.Destination.g: Function3<NavBackStackEntry, Composer, Int, Unit>
    get() = this.content as Function3<NavBackStackEntry, Composer, Int, Unit>
