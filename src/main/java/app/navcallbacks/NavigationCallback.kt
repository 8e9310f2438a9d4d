package app.navcallbacks

import androidx.navigation.NavOptionsBuilder
import app.coroutines.EntryComposableProvider

/**
 * The options of a navigation ([kind] picks whose): 3 the AI image result's paywall opening
 * (EntryComposableProvider kind 1, [owner] the entry): the result stays under the paywall, opened once
 * (launchSingleTop). Other kinds (ActionRunner kind 3's 9) navigate with no options.
 */
class NavigationCallback(private val owner: Any?, private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        if (kind == 3 && owner is EntryComposableProvider) builder.launchSingleTop = true
    }
}
