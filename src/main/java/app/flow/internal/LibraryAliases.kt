// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.flow.internal

typealias BufferOverflow = kotlinx.coroutines.channels.BufferOverflow
