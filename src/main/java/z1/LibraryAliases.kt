// The names under which the decompiled tree uses these library classes, joined to the real ones.
package z1

typealias o_2 = androidx.compose.foundation.lazy.LazyListState
typealias a_2 = androidx.compose.foundation.lazy.LazyItemScope
/** The receiver of home's section list (app/home2/HomeSectionsContent). */
typealias e_2 = androidx.compose.foundation.lazy.LazyListScope
