// The shrunk name under which CommonUtils.LottieLoadingIndicator remembers its Lottie composition, and the modifier
// that the lowered full-screen Scaffolds (CommonUtils.MediaHomeScreen's, BeforeAfterKt's filter screen) take.
package ic

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec

object c_2 {
    /** rememberLottieComposition([spec]); its value is null while it loads. */
    @JvmStatic
    fun t(spec: LottieCompositionSpec, composer: Composer): LottieCompositionResult = mediaui.MediaComposables.rememberComposition(spec, composer)

    /**
     * [modifier].systemBarsPadding(): the screens' own top and bottom bars don't pad themselves, so the whole Scaffold
     * stays clear of the status and navigation bars (nothing where the app doesn't draw under them).
     */
    @JvmStatic
    fun u(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        modifier.systemBarsPadding()
}
