// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.common

typealias CoroutineDispatcher = kotlinx.coroutines.CoroutineDispatcher
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias j_2 = kotlinx.coroutines.channels.Channel<Any?>
