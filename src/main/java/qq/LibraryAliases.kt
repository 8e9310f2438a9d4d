// The names under which the decompiled tree uses these library classes, joined to the real ones.
package qq

typealias n_2 = kotlinx.coroutines.channels.Channel<Any?>
