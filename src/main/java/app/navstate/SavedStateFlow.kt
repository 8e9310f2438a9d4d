package app.navstate

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.StateFlow

/** The value under [key] of [entry]'s saved state as a flow, [initial] until it is set (a result a dialog or screen hands back). */
fun <T> savedStateFlow(entry: NavBackStackEntry, key: String, initial: T): StateFlow<T> =
    entry.savedStateHandle.getStateFlow(key, initial)
