package app.compose.core

import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.input.pointer.pointerInput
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
    ) = com.google.android.gms.internal.measurement.C1_2.h(limitProduct, onClose, onPurchase, composer, changed)
    /** A dim layer over the whole screen that takes its taps (while the paywall's animation plays). */
    @JvmStatic
    fun LoadingOverlay(changed: Int, composer: Composer) = app.support.composeIn(composer) {
        androidx.compose.foundation.layout.Box(
            androidx.compose.ui.Modifier.fillMaxSize().background(androidx.compose.ui.graphics.Color(0x66000000))
                .pointerInput(Unit) { detectTapGestures { } },
        )
    }

    /** rememberSaveable(inputs) { init() } (no saver: the automatic one), in its lowered form. */
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any>, saver: Any?, init: Function0<*>, composer: Composer, changed: Int, defaults: Int): Any =
        app.support.composeValue(composer) { androidx.compose.runtime.saveable.rememberSaveable(*inputs) { init()!! } }
}
