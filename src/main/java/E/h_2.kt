// Compose foundation's LazyListScope under the shrunk name the lowered lists take (its items as n: app/actions/ActionHandlerNames.kt).
package E

typealias h_2 = androidx.compose.foundation.lazy.LazyListScope
