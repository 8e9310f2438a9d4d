// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.lazy

/** The scope a panel's lazy list hands its items. */
typealias PanelItemScope = androidx.compose.foundation.lazy.LazyItemScope
