// The names under which the decompiled tree uses these library classes, joined to the real ones.
package pager

typealias PagerScope = androidx.compose.foundation.pager.PagerScope
typealias PagerState = androidx.compose.foundation.pager.PagerState
typealias GridLayoutResult = androidx.compose.foundation.pager.PagerState
typealias PresetCategoryFilter = androidx.compose.foundation.pager.PagerState
