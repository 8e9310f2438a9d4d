// Compose ui-unit's FontScaleConverterFactory under the shrunk name PurchaseUi calls.
package m5

object b_2 {
    @JvmStatic fun a(fontScale: Float) = androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory.forScale(fontScale)
}
