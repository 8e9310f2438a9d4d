// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.photo.coroutines

typealias LifecycleStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
typealias n1_2 = kotlinx.coroutines.flow.MutableStateFlow<Any?>
typealias d_2 = kotlinx.coroutines.flow.Flow<Any?>
