package mediaui

import androidx.compose.runtime.Composer
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import app.support.composeValue

/** The merged nav renderer's media composables. */
object MediaComposables {
    /** The Lottie composition of [spec] (rememberLottieComposition); its value is null while it loads. */
    @JvmStatic
    fun rememberComposition(spec: LottieCompositionSpec, composer: Composer): LottieCompositionResult =
        composeValue(composer) { rememberLottieComposition(spec) }
}
