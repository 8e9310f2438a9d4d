// The names under which the decompiled tree uses these library classes, joined to the real ones.
package p4

typealias u2_2 = androidx.lifecycle.LifecycleEventObserver
typealias o2_2 = androidx.compose.ui.platform.WindowInfo
typealias t1_2 = androidx.compose.ui.platform.WindowInfo

/** containerSize, packed as IntSize packs it (width in the high 32 bits). Kotlin callers: `import p4.*`. */
fun androidx.compose.ui.platform.WindowInfo.a(): Long =
    (containerSize.width.toLong() shl 32) or (containerSize.height.toLong() and 0xffffffffL)
