// The names under which the decompiled tree uses these library classes, joined to the real ones.
package o3

typealias Modifier2 = androidx.compose.ui.Modifier

typealias f_2 = androidx.compose.ui.Alignment.Horizontal

/** The nav options a navigate call configures (its members b, a: app/navigation/dsl/NavOptionsNames.kt). */
typealias G_2 = androidx.navigation.NavOptionsBuilder
typealias h_2 = androidx.compose.ui.Alignment
