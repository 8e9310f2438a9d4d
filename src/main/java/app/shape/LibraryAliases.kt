// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.shape

typealias Shapes = androidx.compose.material3.Shapes
