// Compose foundation's lazy grid measure result under the name SwitchLambda's kind 0 (the grid's line prefetch, a copy of
// the library's own lambda) casts to; app/callbacks/Layer.java, a copy of that class, stays out of the build.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.callbacks

typealias Layer = androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
