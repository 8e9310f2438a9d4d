// Compose's stringResource under the name PurchaseTextContent calls.
package resources

import androidx.compose.runtime.Composer

object Strings {
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = helpers.ComposeHelpers.stringResource(id, composer)
}
