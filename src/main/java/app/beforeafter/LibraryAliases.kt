// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.beforeafter

typealias Icons = androidx.compose.material.icons.Icons
