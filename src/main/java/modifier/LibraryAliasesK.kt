// Library classes under the names the decompiled tree imports them by (part K).
package modifier

typealias Modifier2 = androidx.compose.ui.Modifier
typealias Modifier = androidx.compose.ui.Modifier
