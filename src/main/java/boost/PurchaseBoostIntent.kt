package boost

import android.content.Context
import app.purchase.boost.PurchaseBoostPackUiModel

/** What the user does on the boost-pack screen: open the boosts explainer, or buy a pack. */
sealed interface PurchaseBoostIntent {
    object ShowInfo : PurchaseBoostIntent

    class Purchase(val context: Context, val pack: PurchaseBoostPackUiModel) : PurchaseBoostIntent
}
