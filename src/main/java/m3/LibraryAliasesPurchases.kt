// Compose runtime's SnapshotStateObserver under the shrunk name n0_2's kind 7 casts to (its read observer).
package m3

typealias r_2 = androidx.compose.runtime.snapshots.SnapshotStateObserver
