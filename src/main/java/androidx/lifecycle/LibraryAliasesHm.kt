// The names under which home's player pool uses these library classes, joined to the real ones.
package androidx.lifecycle

typealias x_2 = LifecycleOwner
