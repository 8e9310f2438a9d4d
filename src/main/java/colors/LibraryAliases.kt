// The names under which the decompiled tree uses these library classes, joined to the real ones.
package colors

typealias Colors = androidx.compose.material.Colors
