// The names under which p0 uses these library classes, joined to the real ones.
package androidx.lifecycle

typealias p_2 = Lifecycle.State
typealias q_2 = Lifecycle
