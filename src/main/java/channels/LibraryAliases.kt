// The names under which the decompiled tree uses these library classes, joined to the real ones.
package channels

typealias BufferOverflow = kotlinx.coroutines.channels.BufferOverflow
typealias ChannelBuffer<T> = kotlinx.coroutines.channels.Channel<T>
