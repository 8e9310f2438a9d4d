// The names under which the decompiled tree uses these library classes, joined to the real ones.
package measure

typealias ContentScale = androidx.compose.ui.layout.ContentScale
