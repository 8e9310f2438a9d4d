// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.scope

typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias Mutex = kotlinx.coroutines.sync.Mutex
