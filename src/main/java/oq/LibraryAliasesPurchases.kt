// The names under which the decompiled tree uses these library classes, joined to the real ones.
package oq

/** A coroutine's job (DispatchingFunction kind 23 cancels it). */
typealias e1_2 = kotlinx.coroutines.Job
