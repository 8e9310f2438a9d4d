// The library members ActionHandler calls under shrunk names, joined to the real ones (extensions of the
// library classes its kinds are given), and its item functions under the names it constructs them by.
package app.actions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.navigation.routes.NavRoute
import kotlinx.coroutines.flow.MutableStateFlow
import lambdas.asComposable

/** A lazy list's content types: the items' (one for all). */
typealias ItemTypeFunction = ListItemAccessor

/** A lazy list's item keys: the key the provider gives the item at the index. */
typealias ItemKeyFunction = app.ui.adapters.ListItemKeyAccessor

internal fun SQLiteConnection.q0(sql: String): SQLiteStatement = prepare(sql)
internal fun SQLiteStatement.w(index: Int, value: String) = bindText(index, value)
/** Binds null to the statement's one parameter. */
internal fun SQLiteStatement.r() = bindNull(1)
internal fun SQLiteStatement.k0(): Boolean = step()
internal fun SQLiteStatement.E(index: Int): Boolean = isNull(index)
internal fun SQLiteStatement.Q(index: Int): String = getText(index)

internal fun NavController.n(): Boolean = navigateUp()
internal fun SavedStateHandle.d(value: Any?, key: String) = set(key, value)

/** The entry's destination (b) and a destination's route (g). */
internal val NavBackStackEntry.b: NavDestination get() = destination
internal val NavDestination.g: String? get() = route

/** Pops the back stack up to [route]; [block] configures the pop (its argument is the PopUpToBuilder). */
internal fun NavOptionsBuilder.a(route: String, block: Function1<Any?, Any?>) = popUpTo(route) { block(this) }

/** Whether the popUpTo destination is popped too. */
internal var PopUpToBuilder.a: Boolean
    get() = inclusive
    set(value) { inclusive = value }

internal fun NavRoute.route(): String = route

/** The size packed as one long (width in the upper 32 bits, height in the lower). */
internal val androidx.compose.ui.unit.IntSize.a: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)

/** Sets the state flow's value (its update from [expected] to [value] as the lowered code calls it). */
internal fun <T> MutableStateFlow<T>.k(@Suppress("UNUSED_PARAMETER") expected: Any?, value: T) {
    this.value = value
}

/** items(count, key, contentType, itemContent) of the list, the item content a lowered composable lambda. */
internal fun LazyListScope.n(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: Any) {
    val item: Function4<Any?, Any?, Composer, Int, Any?> = asComposable(itemContent)
    @Suppress("UNCHECKED_CAST")
    items(count, key as ((Int) -> Any)?, contentType as (Int) -> Any?) { index -> item.invoke(this, index, currentComposer, 0) }
}
