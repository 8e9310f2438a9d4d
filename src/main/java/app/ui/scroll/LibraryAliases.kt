// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.ui.scroll

typealias ScrollState = androidx.compose.foundation.ScrollState
