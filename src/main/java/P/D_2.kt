package P

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** DispatchingCollector kind 5's animation: [anim] animates to the packed offset [size]. */
class D_2(private val anim: v.d_2, private val size: Long, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        anim.animatable.animateTo(o0.b_2(size).toOffset())
    }
}
