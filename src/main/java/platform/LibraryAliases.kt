// The names under which the decompiled tree uses these library classes, joined to the real ones.
package platform

typealias ClipEntry = androidx.compose.ui.platform.ClipEntry
typealias ObserverHandle = androidx.compose.runtime.snapshots.ObserverHandle
