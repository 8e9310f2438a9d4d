// The names under which the decompiled tree uses these library classes, joined to the real ones.
package p4

typealias u2_2 = androidx.lifecycle.LifecycleEventObserver
