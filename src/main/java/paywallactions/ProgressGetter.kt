package paywallactions

import androidx.compose.runtime.State

/** The confetti's current progress, read where the animation draws. */
class ProgressGetter(private val progress: State<Float>, private val kind: Int) : () -> Float {
    override fun invoke(): Float = progress.value
}
