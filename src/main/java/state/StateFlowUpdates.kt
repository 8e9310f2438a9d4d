// A state flow's value set (kotlinx's StateFlowImpl.updateState(expected, new) with no expected value: what
// `value = new` runs), under the name app/ui/gallery/DispatchingLambda calls it by.
package state

import kotlinx.coroutines.flow.MutableStateFlow

fun <T> MutableStateFlow<T>.updateState(expected: Any?, value: T): Boolean {
    this.value = value
    return true
}

/** A state flow's value set, under the name the editor's tool choice (DispatchingLambda kind 13) calls it by. */
fun <T> MutableStateFlow<T>.put(value: T) {
    this.value = value
}
