// The names under which the decompiled tree uses these library classes, joined to the real ones.
package scopes

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias ComposableScope = androidx.compose.animation.AnimatedContentScope
