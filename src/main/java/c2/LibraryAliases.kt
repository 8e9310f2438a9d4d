// The names under which the decompiled tree uses these library classes, joined to the real ones.
package c2

typealias e0_2 = androidx.compose.foundation.pager.PagerState
