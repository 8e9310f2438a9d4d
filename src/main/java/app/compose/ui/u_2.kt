// Compose material's ButtonDefaults under the shrunk name the lowered ClickableCard reads (app/presets/ui/PresetComponents.kt).
package app.compose.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composer
import app.support.composeValue

object u_2 {
    /** ButtonDefaults.ContentPadding */
    @JvmField val a: PaddingValues = ButtonDefaults.ContentPadding

    /** ButtonDefaults.OutlinedBorderSize, in dp. */
    @JvmField val d: Float = ButtonDefaults.OutlinedBorderSize.value

    /** ButtonDefaults.elevation() with its defaults. */
    @JvmStatic
    fun b(defaults: Int, composer: Composer): ButtonElevation = composeValue(composer) { ButtonDefaults.elevation() }
}
