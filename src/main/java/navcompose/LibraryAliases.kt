// Navigation Compose's classes under the names that app/ui/gallery/DispatchingLambda uses.
package navcompose

import androidx.compose.runtime.DisposableEffectResult

typealias NavigationEntry = androidx.navigation.compose.ComposeNavigator

/** What an effect that leaves nothing to undo hands back. */
class EmptyDisposable : DisposableEffectResult {
    override fun dispose() {}
}
