// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.mescreen.pager

/** The receiver of the save screen's spacer items (SpacerItemLambda), taken as a lazy list item's scope. */
typealias PagerItemScope = androidx.compose.foundation.lazy.LazyItemScope
/** The receiver of the avatar profile's photo items (ImageItemContent). */
typealias a_2 = androidx.compose.foundation.lazy.LazyItemScope
typealias o_2 = androidx.compose.foundation.lazy.LazyListState
/** The receiver of the preset rows' items (app.pages.SelectableRowItems). */
typealias e_2 = androidx.compose.foundation.lazy.LazyListScope
