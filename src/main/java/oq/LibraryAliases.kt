// The names under which the decompiled tree uses these library classes, joined to the real ones.
package oq

typealias CoroutineDispatcher = kotlinx.coroutines.CoroutineDispatcher
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias z_2 = kotlinx.coroutines.CoroutineScope
typealias v_2 = kotlinx.coroutines.CoroutineDispatcher
