// The shrunk name under which CommonUtils.LottieLoadingIndicator remembers its Lottie composition.
package ic

import androidx.compose.runtime.Composer
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec

object c_2 {
    /** rememberLottieComposition([spec]); its value is null while it loads. */
    @JvmStatic
    fun t(spec: LottieCompositionSpec, composer: Composer): LottieCompositionResult = mediaui.MediaComposables.rememberComposition(spec, composer)
}
