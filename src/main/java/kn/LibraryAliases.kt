// The names under which the decompiled tree uses these library classes, joined to the real ones.
package kn

typealias Continuation<T> = kotlin.coroutines.Continuation<T>
typealias a_2 = kotlin.coroutines.Continuation<Any?>
