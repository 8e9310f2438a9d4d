// Compose's set of snapshot ids (internal to the runtime) under the name the tree casts to (NavSetupLambda kind 13).
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package snapshot

internal typealias ActionInput = androidx.compose.runtime.snapshots.SnapshotIdSet
