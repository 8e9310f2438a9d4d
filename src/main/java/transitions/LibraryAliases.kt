// The names under which the decompiled tree uses these library classes, joined to the real ones.
package transitions

typealias EnterTransition = androidx.compose.animation.EnterTransition
typealias ExitTransition = androidx.compose.animation.ExitTransition
