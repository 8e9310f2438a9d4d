// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.coroutines

typealias Continuation<T> = kotlin.coroutines.Continuation<T>
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias Job = kotlinx.coroutines.Job
/** The coroutine builders and scope under the names app/camera/ActionRunner launches by. */
typealias Launcher = coroutines.CoroutineBuilders
typealias Scope = kotlinx.coroutines.CoroutineScope
