package saving

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/** Saves a float Animatable as its current value; restored, it rests there. */
object AnimatableSaver : Saver<Animatable<Float, AnimationVector1D>, Float> {
    override fun SaverScope.save(value: Animatable<Float, AnimationVector1D>): Float = value.value

    override fun restore(value: Float): Animatable<Float, AnimationVector1D> = Animatable(value)
}
