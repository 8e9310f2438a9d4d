// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.flow.sharing

typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
typealias MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
typealias SharedFlow<T> = kotlinx.coroutines.flow.SharedFlow<T>
typealias SharingCommand = kotlinx.coroutines.flow.SharingCommand
typealias SharingStarted = kotlinx.coroutines.flow.SharingStarted
typealias Sink = okio.Sink
typealias Transformer<T1, T2> = com.google.android.datatransport.Transformer<T1, T2>
typealias EventFlow<T> = kotlinx.coroutines.flow.Flow<T>

/** The read-only state and event streams the premium view model hands out, under the tree's names. */
typealias ReadOnlyStateFlow = kotlinx.coroutines.flow.StateFlow<*>
typealias DelayStateHolder = kotlinx.coroutines.flow.StateFlow<*>
