// The names under which the merged handlers use these library classes, joined to the real ones.
package androidx.lifecycle

/** The receiver of a lifecycle event effect's block (ActionHandler kind 4). */
typealias w_2 = LifecycleOwner
