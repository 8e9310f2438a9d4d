package lambdas

import ai.avatars.home.TalneRixHomeViewModel
import androidx.media3.exoplayer.ExoPlayer

/** A factory whose product [kind] selects: kind 3 builds the AI avatars' home player on [owner]'s context. */
class InteropLambda<T>(private val kind: Int, private val owner: Any) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        3 -> ExoPlayer.Builder((owner as TalneRixHomeViewModel).context).build()
        else -> throw IllegalArgumentException("InteropLambda kind $kind")
    } as T
}
