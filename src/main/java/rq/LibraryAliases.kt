// The names under which the decompiled tree uses these library classes, joined to the real ones.
package rq

typealias h_2 = kotlinx.coroutines.flow.Flow<*>
typealias l1_2 = kotlinx.coroutines.flow.StateFlow<*>
