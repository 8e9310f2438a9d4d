// The names under which the decompiled tree uses these library classes, joined to the real ones.
package ac

typealias d0_2 = androidx.work.WorkRequest
typealias p_2 = androidx.work.ExistingWorkPolicy
