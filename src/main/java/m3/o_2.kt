// Compose's SnapshotStateList under the shrunk name the lowered code uses.
package m3

typealias o_2 = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
