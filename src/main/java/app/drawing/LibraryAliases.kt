// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.drawing

typealias Composer = androidx.compose.runtime.Composer
