package common

import androidx.compose.runtime.Immutable

/** Holds a value that Compose may treat as stable (a list, a range) so a composable taking it can skip. */
@Immutable
class ImmutableHolder<out T>(@JvmField val value: T)
