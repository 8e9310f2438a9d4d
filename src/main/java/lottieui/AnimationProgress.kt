package lottieui

import androidx.compose.runtime.Composer
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import app.support.composeValue

/** The progress of a Lottie composition while it plays (animateLottieCompositionAsState), as the merged nav renderer calls it. */
object AnimationProgress {
    @JvmStatic
    fun animate(composition: LottieComposition?, isPlaying: Boolean, restartOnPlay: Boolean, iterations: Int, composer: Composer, changed: Int): LottieAnimationState =
        composeValue(composer) { animateLottieCompositionAsState(composition, isPlaying, restartOnPlay, iterations = iterations) }
}
