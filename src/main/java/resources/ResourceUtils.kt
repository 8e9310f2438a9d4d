// String resources and sp sizes as SharedUtils' lowered composables read them.
package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.support.composeValue

object ResourceUtils {
    /** stringResource(id). */
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = composeValue(composer) { stringResource(id) }

    /** [value].sp. */
    @JvmStatic
    fun sp(value: Int): TextUnit = value.sp
}
