// The names under which the decompiled tree uses these library classes, joined to the real ones.
package lazylist

typealias LazyListScope = androidx.compose.foundation.lazy.LazyListScope
typealias ItemScope = androidx.compose.foundation.lazy.LazyItemScope
typealias ListScope = androidx.compose.foundation.lazy.LazyListScope
