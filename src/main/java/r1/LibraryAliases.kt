// The name under which the decompiled tree uses compose foundation's OverscrollEffect, joined to the real one.
package r1

typealias i_2 = androidx.compose.foundation.OverscrollEffect
