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

    /**
     * The video upscale result: the upscaled video in the player, the save's [progress] while
     * [saving], and Save, Share, "upscale another" and Back, each handed to [onAction].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun VideoResultScreen(videoUri: android.net.Uri, progress: Int, saving: Boolean, onAction: Function1<*, *>, composer: Composer, changed: Int, defaults: Int) =
        app.support.composeIn(composer) { VideoResultContent(videoUri, progress, saving, onAction as (Any?) -> Any?) }
}
