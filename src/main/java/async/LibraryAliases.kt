// The names under which the decompiled tree uses these library classes, joined to the real ones.
package async

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
