// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.workdelay

typealias DelayedWorkTracker = androidx.work.impl.background.greedy.DelayedWorkTracker
