// The names under which the decompiled tree uses these library classes, joined to the real ones.
package dp

typealias Failure = androidx.compose.runtime.snapshots.SnapshotApplyResult.Failure
