// Compose ui's density and window info as the lowered screens consume them: composition locals whose
// value (computed from LocalDensity / LocalWindowInfo) has the calls those screens make on it.
package platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.WindowInfo
import density.ScreenDensity

object CompositionLocals {
    @JvmField
    val localDensity: ProvidableCompositionLocal<ScreenDensity> =
        compositionLocalWithComputedDefaultOf { ScreenDensity(LocalDensity.currentValue) }

    @JvmField
    val localWindowInfo: ProvidableCompositionLocal<WindowInfoImpl> =
        compositionLocalWithComputedDefaultOf { WindowInfoImpl(LocalWindowInfo.currentValue) }
}

/** The window's info: its container size packed (width in the high 32 bits, height in the low, pixels). */
class WindowInfoImpl(private val info: WindowInfo) {
    fun containerSize(): Long = info.containerSize.let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xFFFFFFFFL) }
}

object InspectableValues {
    @JvmField
    val noInspectorInfo: Function1<*, *> = NoInspectorInfo
}
