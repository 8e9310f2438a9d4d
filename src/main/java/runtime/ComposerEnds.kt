package runtime

import androidx.compose.runtime.Composer

/** Ends a node (true) or a replace group (false): the Composer's end(isNode) under the name the lowered code calls. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
