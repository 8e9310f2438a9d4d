// Compose foundation calls the tree makes as BoxComposables.* (background).
package app.boost.coroutine

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.support.colorOf

object BoxComposables {
    /** background(color, shape), the colour packed. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(colorOf(color), shape)
}
