// The names under which the decompiled tree uses these library classes, joined to the real ones.
package coroutines

typealias Continuation<T> = kotlin.coroutines.Continuation<T>
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias Dispatchers = kotlinx.coroutines.Dispatchers
typealias TaskScope = kotlinx.coroutines.CoroutineScope
typealias LaunchScope = kotlinx.coroutines.CoroutineScope
typealias Scope = kotlinx.coroutines.CoroutineScope
typealias StartMode = kotlinx.coroutines.CoroutineStart
/** The coroutine builders, under the name the merged gallery lambda (app/ui/gallery/DispatchingLambda) launches by. */
typealias Launcher = CoroutineBuilders
