package glide.node

import kotlinx.coroutines.CoroutineScope

/** Coroutine body launched for the node; [kind] selects between animating and stopping the load state. */
internal class LoadCoroutine(
    val owner: GlideImagePainter,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 animates with a callback that calls l_2.j on the owner; any other kind stops the
        // state.
        if (kind == 0) {
            owner.loadState.animate(CallbackLambda(owner, 3))
        } else {
            owner.loadState.stop()
        }
    }
}
