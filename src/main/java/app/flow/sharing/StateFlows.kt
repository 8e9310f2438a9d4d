// The state-flow builders under the names the decompiled tree calls them by, joined to kotlinx's.
package app.flow.sharing

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

fun <T> MutableStateFlow(value: T): MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)

/** The read-only view of [flow]. */
fun <T> ReadOnlyStateFlow(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()
