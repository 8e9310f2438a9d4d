// The names under which the decompiled tree uses these library classes, joined to the real ones.
package ka0

typealias Dispatcher = okhttp3.Dispatcher
