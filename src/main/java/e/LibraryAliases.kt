// The names under which the decompiled tree uses these library classes, joined to the real ones.
package e

/** An activity-result launcher (activity's ActivityResultLauncher) of the home's picker contracts (h.b_2). */
typealias k = androidx.activity.result.ActivityResultLauncher<Any?>
