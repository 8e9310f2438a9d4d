// The coroutine scope a lazy row of photos captures (ScreenEventHandler kinds 0 and 3), joined to the real one.
package app.tasks

typealias TaskScope = kotlinx.coroutines.CoroutineScope
