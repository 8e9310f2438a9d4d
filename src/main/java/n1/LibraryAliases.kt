// The names under which the decompiled tree uses these library classes, joined to the real ones.
package n1

/** The receiver of an AnimatedVisibility block's content. */
typealias y_2 = androidx.compose.animation.AnimatedVisibilityScope

/** The receiver of an AnimatedContent block's content (a nav host's destination content). */
typealias l_2 = androidx.compose.animation.AnimatedContentScope
