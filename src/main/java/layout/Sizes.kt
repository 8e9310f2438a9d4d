// Compose foundation's size modifiers as the lowered screens call them (sizes in dp).
package layout

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object Sizes {
    /** Modifier.fillMaxSize(). */
    @JvmField
    val fillMaxSizeElement: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier?, fraction: Float): Modifier = (modifier ?: Modifier).fillMaxWidth(fraction)

    @JvmStatic
    fun fillMaxHeight(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun size(modifier: Modifier?, size: Float): Modifier = (modifier ?: Modifier).size(size.dp)

    @JvmStatic
    fun wrapContentHeight(modifier: Modifier): Modifier = modifier.wrapContentHeight()

    /** Modifier.fillMaxSize(), under the name SharedUtils reads. */
    @JvmField
    val FILL_MAX_SIZE: Modifier = fillMaxSizeElement
}
