// The names under which the decompiled tree uses these library classes, joined to the real ones.
package lists

typealias NavController = androidx.compose.foundation.lazy.LazyListState
typealias ItemScope = androidx.compose.foundation.lazy.LazyItemScope
