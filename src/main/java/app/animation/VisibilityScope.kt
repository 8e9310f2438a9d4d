// Compose's AnimatedVisibilityScope under the name the tree's visibility content uses.
package app.animation

typealias VisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
