package comparison

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Offset

/** Saves an Offset as its two coordinates. */
object OffsetSaver : Saver<Offset, List<Float>> {
    override fun SaverScope.save(value: Offset): List<Float> = listOf(value.x, value.y)

    override fun restore(value: List<Float>): Offset = Offset(value[0], value[1])
}
