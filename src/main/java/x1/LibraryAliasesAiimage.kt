// The names under which the decompiled tree uses these library classes, joined to the real ones.
package x1

typealias f1_2 = androidx.compose.foundation.layout.PaddingValues

typealias t0_2 = androidx.compose.foundation.layout.IntrinsicSize
