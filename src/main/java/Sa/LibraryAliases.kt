// The names under which the decompiled tree uses these library classes, joined to the real ones.
package Sa

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
