// The names under which the decompiled tree uses these library classes, joined to the real ones.
package a2

/** A lazy grid's scope, where items are added (DispatchingFunction kind 1). */
typealias k = androidx.compose.foundation.lazy.grid.LazyGridScope
