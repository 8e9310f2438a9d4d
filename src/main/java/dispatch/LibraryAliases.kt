// The names under which the decompiled tree uses these library classes, joined to the real ones.
package dispatch

typealias Dispatcher = okhttp3.Dispatcher
