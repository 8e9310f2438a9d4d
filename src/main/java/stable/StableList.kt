package stable

import androidx.compose.runtime.Immutable

/** A list handed to a screen, marked stable for Compose. */
@Immutable
class StableList<T>(val items: List<T>) : List<T> by items
