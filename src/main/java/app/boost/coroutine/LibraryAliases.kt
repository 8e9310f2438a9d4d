// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.boost.coroutine

typealias FlingBehavior = androidx.compose.foundation.gestures.FlingBehavior
typealias Indication = androidx.compose.foundation.Indication
typealias ValueNode = androidx.compose.ui.node.CompositionLocalConsumerModifierNode
typealias g1_2 = androidx.compose.foundation.Indication
typealias v_2 = androidx.compose.foundation.BorderStroke
