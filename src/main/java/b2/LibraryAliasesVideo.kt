// Compose foundation's prefetch result (an item premeasured ahead of time) under the shrunk name of SwitchLambda kind 0.
package b2

typealias s1_2 = androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState.PrefetchResultScope
