// The names under which the decompiled tree uses these library classes, joined to the real ones.
package n1

/** The receiver of an AnimatedVisibility block's content. */
typealias y_2 = androidx.compose.animation.AnimatedVisibilityScope
