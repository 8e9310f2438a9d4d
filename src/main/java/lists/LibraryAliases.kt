// The names under which the decompiled tree uses these library classes, joined to the real ones.
package lists

typealias NavController = androidx.compose.foundation.lazy.LazyListState
typealias ItemScope = androidx.compose.foundation.lazy.LazyItemScope

/** A lazy list item's scope (the lowered item contents' first argument). */
typealias LazyScope = androidx.compose.foundation.lazy.LazyItemScope
