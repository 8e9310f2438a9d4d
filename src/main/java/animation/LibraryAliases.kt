// The names under which the decompiled tree uses these library classes, joined to the real ones.
package animation

typealias Animatable<T1, T2> = androidx.compose.animation.core.Animatable<T1, T2>
typealias AnimatedVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
typealias AnimationSpec<T> = androidx.compose.animation.core.AnimationSpec<T>
typealias EnterTransition = androidx.compose.animation.EnterTransition
typealias ExitTransition = androidx.compose.animation.ExitTransition
typealias TweenSpec<T> = androidx.compose.animation.core.TweenSpec<T>

/** The scope of an animated content's target (the dialog entries' content). */
typealias ContentScope = androidx.compose.animation.AnimatedContentScope

/** The scope an animated content's transition spec runs in. */
typealias r_2<S> = androidx.compose.animation.AnimatedContentTransitionScope<S>

/** The scope of an AnimatedVisibility's content (PurchaseTextContent's receiver). */
typealias VisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
