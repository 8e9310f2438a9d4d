// The names under which the decompiled tree uses these library classes, joined to the real ones.
package rq

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias h_2 = kotlinx.coroutines.flow.Flow<*>
typealias l1_2 = kotlinx.coroutines.flow.StateFlow<*>

/**
 * Flow.collect as the lowered coroutines call it: the member under its shrunk name, with the caller's continuation
 * passed by hand; it returns COROUTINE_SUSPENDED while the collection suspends.
 */
@Suppress("UNCHECKED_CAST")
fun <T> kotlinx.coroutines.flow.Flow<T>.c(collector: kotlinx.coroutines.flow.FlowCollector<T>, continuation: kotlin.coroutines.Continuation<*>): Any? =
    suspend { collect(collector) }.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)

typealias n1_2<T> = kotlinx.coroutines.flow.MutableStateFlow<T>

/** MutableStateFlow's value setter under its shrunk name. */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.m(value: T) {
    this.value = value
}

/**
 * A read-only flow's wrapped flow under its shrunk name (asSharedFlow / asStateFlow keep it in a field R8 named `a`):
 * collecting it is collecting the flow itself.
 */
val <T> kotlinx.coroutines.flow.SharedFlow<T>.a: kotlinx.coroutines.flow.SharedFlow<T> get() = this
