// The names under which the decompiled tree uses these library classes, joined to the real ones.
package jobs

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
