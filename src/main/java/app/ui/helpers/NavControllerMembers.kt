// The nav controller's members that UiHelpers.appNavHost calls under their shrunk names: `b.t` is the
// controller's navigator provider (its state object's, private in the library) and `a` adds a navigator to it.
package app.ui.helpers

import androidx.navigation.NavController
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider

internal val NavController.b: NavController get() = this

internal val NavController.t: NavigatorProvider get() = navigatorProvider

internal fun NavigatorProvider.a(navigator: Navigator<*>) = addNavigator(navigator)
