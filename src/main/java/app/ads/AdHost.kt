package app.ads

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.support.composeIn

/**
 * The ad composables that the lowered screens call as `AdHost.X(...)` (R8 merged them into one class; each
 * member is written from its callers).
 */
object AdHost {
    /**
     * MultiModeInvokeLambda mode 2's composable (its only call; no file builds that mode), written from the values it
     * hands on: while [enabled], [label] over one line per item of [banners] (the ads of [adKey]); it reports to
     * [onAdsReadyChanged] whether there are any, a tap runs [onClick], and [onClear] runs when it leaves.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun AdsContainer(
        label: String, adKey: String, banners: List<*>, enabled: Boolean, onClick: Function0<*>,
        onAdsReadyChanged: Function1<*, *>, onClear: Function0<*>, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        if (enabled) {
            LaunchedEffect(adKey, banners) { (onAdsReadyChanged as (Boolean) -> Any?).invoke(banners.isNotEmpty()) }
            DisposableEffect(adKey) { onDispose { onClear.invoke() } }
            Column(Modifier.clickable { onClick.invoke() }) {
                Text(label)
                banners.forEach { Text(it.toString()) }
            }
        }
    }
}
