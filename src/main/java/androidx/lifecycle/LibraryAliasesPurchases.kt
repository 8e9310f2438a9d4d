// The names under which the decompiled tree uses these library classes, joined to the real ones.
package androidx.lifecycle

/** A lifecycle event (DispatchingFunction kind 25). */
typealias o_2 = Lifecycle.Event
