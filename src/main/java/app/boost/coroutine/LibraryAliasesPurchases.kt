// Compose foundation's ScrollState under the shrunk name n0_2 kind 19 (a copy of its scroll delta lambda) casts to.
package app.boost.coroutine

typealias z1_2 = androidx.compose.foundation.ScrollState
