// Compose foundation's PaddingValues under the shrunk name the lowered scaffold content takes.
package C

typealias c0_2 = androidx.compose.foundation.layout.PaddingValues
