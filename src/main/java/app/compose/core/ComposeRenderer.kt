package app.compose.core

import androidx.compose.runtime.Composer
import app.billing6.ProductUiInfoModel

/** Composables the paywall entry (ScreenEntry kind 1) draws under this name. */
object ComposeRenderer {
    /** The daily-limit paywall (the limit discount plan). */
    @JvmStatic
    fun DailyLimitContent(
        limitProduct: ProductUiInfoModel?,
        onClose: Function0<*>,
        onPurchase: Function0<*>,
        composer: Composer,
        changed: Int,
    ) = screens.UiScreens.DailyLimitScreen(limitProduct, onClose, onPurchase, composer, changed)
}
