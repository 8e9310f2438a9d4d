// The names under which the decompiled tree uses these library classes, joined to the real ones.
package y2

/** The scope a lazy grid hands its items. */
typealias g0_2 = androidx.compose.foundation.lazy.grid.LazyGridItemScope
