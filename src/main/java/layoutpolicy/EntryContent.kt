@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layoutpolicy

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

/** A back-stack entry's screen: its composable destination's content in the animated content [scope]. */
class EntryContent(private val kind: Int, private val entry: NavBackStackEntry, private val scope: AnimatedContentScope) :
    Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content = (entry.destination as ComposeNavigator.Destination).content as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
        content.invoke(scope, entry, composer, 0)
    }
}
