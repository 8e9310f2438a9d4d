package app.activity

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer
import app.support.composeValue

/** rememberLauncherForActivityResult(contract, onResult) in its lowered form. */
object ResultLaunchers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberLauncher(contract: ActivityResultContract<Any?, Any?>, onResult: Function1<*, *>, composer: Composer, changed: Int): ResultLauncher =
        composeValue(composer) { rememberLauncherForActivityResult(contract) { (onResult as (Any?) -> Any?).invoke(it) } }
}
