// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.flow.sharing

typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
typealias MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
typealias SharingCommand = kotlinx.coroutines.flow.SharingCommand
typealias EventFlow<T> = kotlinx.coroutines.flow.Flow<T>

/** The read-only state and event streams the premium view model hands out, under the tree's names. */
typealias ReadOnlyStateFlow = kotlinx.coroutines.flow.StateFlow<*>
typealias DelayStateHolder = kotlinx.coroutines.flow.StateFlow<*>
