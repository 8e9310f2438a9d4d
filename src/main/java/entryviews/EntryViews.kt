// The boost-pack grid's card under the name the first commit's grid item (ItemContentLambda kind 0) calls.
package entryviews

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.purchase.boost.BoostPackCard
import app.purchase.boost.PurchaseBoostPackUiModel
import app.support.composeIn

object EntryViews {
    @JvmStatic
    fun EntryView(pack: PurchaseBoostPackUiModel?, onClick: Function0<*>, modifier: Modifier?, composer: Composer, changed: Int) =
        composeIn(composer) { BoostPackCard(pack!!, { onClick() }, modifier ?: Modifier) }
}
