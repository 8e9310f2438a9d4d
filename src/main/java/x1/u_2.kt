// Compose's BoxWithConstraintsScope under the shrunk name the lowered code uses, with its maximum size
// in dp as the lowered calls read it. Kotlin callers: `import x1.c`, `import x1.d`.
package x1

import androidx.compose.foundation.layout.BoxWithConstraintsScope

typealias u_2 = BoxWithConstraintsScope

/** maxWidth, in dp. */
fun BoxWithConstraintsScope.d(): Float = maxWidth.value

/** maxHeight, in dp. */
fun BoxWithConstraintsScope.c(): Float = maxHeight.value
