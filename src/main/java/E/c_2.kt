// Compose foundation's LazyItemScope under the shrunk name the lowered list items take.
package E

typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope
