// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.mescreen.pager

typealias PagerScope = androidx.compose.foundation.pager.PagerScope
