/*
 * Coroutine body that takes the first image URI string from shared state and parses it. It then
 * hides progress and forwards the Uri to one of two view-model streams, chosen by a premium flag.
 * It runs in a single step and keeps no resume state.
 */
package app.compose.lambda

import android.net.Uri
import avatars.AvatarsViewModel
import concurrent.TaskScope
import coroutines.SuspendLambda
import progress.ProgressController
import runtime.MutableValue
import kotlin.coroutines.Continuation

class ImageUriCollector(private val imageUris: MutableValue<*>,
                        private val progress: ProgressController,
                        private val viewModel: AvatarsViewModel,
                        private val isPremium: MutableValue<*>,
                        completion: Continuation<*>?) :
    SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return ImageUriCollector(imageUris, progress, viewModel, isPremium, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TaskScope, p2 as Continuation<*>) as ImageUriCollector)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // A null list does nothing. Only index 0 is read, so ["a", "b"] forwards only "a", and an
        // empty list or a null first entry returns early.
        val uris = imageUris.value as List<*>?
        if (uris != null) {
            val first = uris.getOrNull(0) as String? ?: return Unit
            val uri = Uri.parse(first) ?: return Unit

            // Progress is hidden only once a usable URI exists.
            progress.hide()
            // isPremium must hold a non-null Boolean here, because the cast fails on null.
            if (isPremium.value as Boolean) {
                viewModel.premiumImageUri.emit(uri)
            } else {
                viewModel.standardImageUri.emit(uri)
            }
        }
        return Unit
    }
}
