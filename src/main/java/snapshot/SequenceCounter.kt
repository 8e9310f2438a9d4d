// The Compose runtime's snapshot globals (its file class SnapshotKt) under the name the tree reads them by: the global
// lock and the global write observers (NavSetupLambda kind 12 is the runtime's own global write observer). The runtime
// keeps the observers private, so they are read by name.
package snapshot

object SequenceCounter {
    private val globals = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")

    val lock: Any
        get() = globals.getMethod("getLock").invoke(null)!!

    @Suppress("UNCHECKED_CAST")
    val listeners: List<(Any?) -> Unit>
        get() = globals.getDeclaredField("globalWriteObservers").apply { isAccessible = true }.get(null) as List<(Any?) -> Unit>
}
