// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.coroutine

typealias Continuation<T> = kotlin.coroutines.Continuation<T>
