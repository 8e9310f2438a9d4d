// Compose's snapshot state list under the name the image preview's handler holds its results by
// (EntryComposableProvider hands its SnapshotStateList of result uris; ImagePreviewEmitter finds the shown one in it).
package snapshot

typealias ImageRepository = androidx.compose.runtime.snapshots.SnapshotStateList<*>
