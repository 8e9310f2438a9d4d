// The names under which the decompiled tree uses these library classes, joined to the real ones.
package style

typealias TextAlign = androidx.compose.ui.text.style.TextAlign
