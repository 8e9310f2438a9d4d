package stable

import androidx.compose.runtime.Immutable

/** A read-only list that Compose treats as stable: home hands its players and media to its content in one. */
@Immutable
data class StableList(val items: List<*>)
