// The names under which the decompiled tree uses these library classes, joined to the real ones.
package F

typealias k_2 = androidx.compose.foundation.lazy.grid.LazyGridItemScope
