// activity-compose's rememberLauncherForActivityResult under the shrunk name the lowered code calls.
package qr

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer
import app.home.compose.composedValue

object l_2 {
    @JvmStatic
    fun <I, O> I(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit, composer: Composer, changed: Int): ManagedActivityResultLauncher<I, O> =
        composedValue(composer) { rememberLauncherForActivityResult(contract, onResult) }
}
