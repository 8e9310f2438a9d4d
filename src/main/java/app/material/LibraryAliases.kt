// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.material

typealias ColorScheme = androidx.compose.material3.ColorScheme
