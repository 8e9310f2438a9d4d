/*
 * Drives a pulsing animation on someString3 while both bitmap holders exist. If either holder is
 * missing, the animation is reset to 0 and both flags are cleared. Otherwise the code waits
 * someLong once, which someObject marks as done. It then loops, animating up to 1 and down to 0
 * with pauses between. someInt2 is true only while a tween is running. On exit the value is faded
 * back to 0 if the scope is still active.
 */
package app.preview

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.bitmap.BitmapHolder
import app.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class SaveProgressCoroutine(
    private val someString: BitmapHolder?,
    private val someString2: BitmapHolder?,
    private val someString3: Animatable<Float, AnimationVector1D>,
    private val someLong: Long,
    private val someInt: Long,
    private val someLong2: Long,
    private val someInt2: MutableState<Boolean>,
    private val someObject: MutableState<Boolean>,
) {
    // the first argument is a coroutine scope, just like the implicit parameter of `launch`/`async`
    suspend operator fun invoke(someCoroutineScope: CoroutineScope) {
        // Clearing someObject here means the initial delay is waited again the next time both
        // holders are present.
        if (someString == null || someString2 == null) {
            someString3.snapTo(0f)
            someInt2.value = false
            someObject.value = false
            return
        }

        // Once someObject is true, a restart skips the initial delay.
        if (!someObject.value) {
            delay(someLong)
            someObject.value = true
        }
        // Each half-cycle lasts 800 ms. With someInt 300 and someLong2 500, one full pulse takes
        // 1600 + 300 + 500 = 2400 ms.
        val spec = tween<Float>(durationMillis = 800, easing = o1.x_2.c)
        // Pulses the animatable between 1 and 0 while the scope stays active
        try {
            while (someCoroutineScope.isActive) {
                someInt2.value = true
                someString3.animateTo(1f, spec)
                someInt2.value = false
                // isActive is checked after every suspension so the loop stops between steps.
                if (!someCoroutineScope.isActive) break

                delay(someInt)
                if (!someCoroutineScope.isActive) break

                someInt2.value = true
                someString3.animateTo(0f, spec)
                someInt2.value = false
                if (!someCoroutineScope.isActive) break

                delay(someLong2)
            }
        } catch (someException: Exception) {
            // Cancellation throws CancellationException, which is an Exception, so it also lands
            // here.
            someException.message
            Logger.logWarn(arrayOf<Any>())
        } finally {
            // After cancellation isActive is false and no fade runs. The fade only runs when the
            // loop ended by another failure.
            if (someCoroutineScope.isActive && someString3.value != 0f) {
                try {
                    someString3.animateTo(0f, tween(durationMillis = 400, easing = o1.x_2.c))
                } catch (someException: Exception) {
                    // If the fade itself fails, snapping guarantees the value rests at 0.
                    someString3.snapTo(0f)
                }
            }
            // The flag is cleared on every exit path.
            someInt2.value = false
        }
    }
}
