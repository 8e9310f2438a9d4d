// The name under which the decompiled tree uses Compose's NestedScrollConnection, joined to the real one.
package h4

typealias a_2 = androidx.compose.ui.input.nestedscroll.NestedScrollConnection
