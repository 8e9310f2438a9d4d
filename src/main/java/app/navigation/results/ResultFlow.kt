package app.navigation.results

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.StateFlow

/** The result a screen above handed to this entry under [key] ([default] until one comes). */
fun <T> NavBackStackEntry.resultFlow(key: String, default: T): StateFlow<T> = savedStateHandle.getStateFlow(key, default)
