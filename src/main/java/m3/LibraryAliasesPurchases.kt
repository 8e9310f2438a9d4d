// Compose runtime's snapshot classes under the shrunk names n0_2 casts to.
package m3

import androidx.compose.runtime.snapshots.SnapshotMutableState

/** SnapshotStateObserver (kind 7: its read observer). */
typealias r_2 = androidx.compose.runtime.snapshots.SnapshotStateObserver

/** SnapshotMutableState (kind 2: the saveable state's restore). */
typealias m_2 = SnapshotMutableState<Any?>
