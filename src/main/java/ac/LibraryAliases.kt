// The name under which the decompiled tree uses WorkManager's BackoffPolicy, joined to the real one.
package ac

typealias a_2 = androidx.work.BackoffPolicy
