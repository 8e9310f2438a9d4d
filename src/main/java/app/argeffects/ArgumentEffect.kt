package app.argeffects

import androidx.compose.runtime.State
import app.aiimage.AiImageViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import retry.RetryResultHandler

/**
 * The AI image result's keyed effects (EntryComposableProvider kind 1), as AvatarStateEffect runs the avatar result's:
 * [kind] 8, on the retry flag ([first]) handed back from the retry screen: the flag is consumed through [second] (the
 * RetryResultHandler) and the image is made again on [third] (the view model); [kind] 9, on a new result image
 * ([third]) over the view model ([first]) and the screen's context ([second]): the tree shows no step for it.
 */
class ArgumentEffect(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            8 -> if ((first as State<Boolean>).value) {
                (second as RetryResultHandler).consume()
                (third as AiImageViewModel).generate()
            }
            else -> Unit
        }
    }
}
