// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.easing

typealias Easing = androidx.compose.animation.core.Easing
