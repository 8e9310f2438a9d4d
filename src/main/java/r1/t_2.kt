// Compose foundation's BorderModifierNode (module-internal, public in bytecode) under the shrunk name n0_2 kind 18
// casts its capture to: that kind is a copy of the node's own draw-cache build, which calls the library's block.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r1

internal typealias t_2 = androidx.compose.foundation.BorderModifierNode
