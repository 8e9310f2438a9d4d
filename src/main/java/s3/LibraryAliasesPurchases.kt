// Compose ui's CacheDrawScope under the shrunk name n0_2 kind 18 receives it by.
package s3

typealias d_2 = androidx.compose.ui.draw.CacheDrawScope
