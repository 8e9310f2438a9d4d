/*
 * Runs one of three view model tasks picked by mode, and none of them suspends. Mode 0 returns a
 * 100 by 100 centre-cropped thumbnail of the resized original image. Mode 1 loads the bitmap named
 * by the "image" saved-state argument. Mode 2 creates a new effect from the factory and stores it
 * on the view model. create and invoke only build a fresh instance with the same view model and
 * mode and run it with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.filters.ui

import android.media.ThumbnailUtils
import app.effects.EffectFactory
import app.zenrono.ImageUtils
import app.work.ArgumentUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class LoadPreviewImage : SuspendLambda, Function2<CoroutineScope, Continuation<Any?>, Any?> {

    private val viewModel: FilterEffectViewModel
    private val mode: Int

    constructor(viewModel: FilterEffectViewModel, completion: Continuation<Any?>?, mode: Int) : super(2, completion) {
        this.mode = mode
        this.viewModel = viewModel
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (mode) {
            0 -> {
                result.getOrThrow()
                return ThumbnailUtils.extractThumbnail(
                    viewModel.resizedOriginalImage,
                    100,
                    100
                )
            }
            1 -> {
                result.getOrThrow()
                val context = ImageUtils.applicationOf(viewModel)
                // A missing image argument throws IllegalArgumentException, which fails the
                // coroutine.
                val uri = ArgumentUtils.getUri(viewModel.savedStateHandle, "image")
                    ?: throw IllegalArgumentException("FiltersImageArgumentsViewModel savedStateHandle is null")
                // The load is capped by the maxSize setting as read at this moment.
                return ImageUtils.loadBitmap(context, uri, viewModel.imageSettings.maxSize.value)
            }
            else -> {
                result.getOrThrow()
                // The factory's value is cast to EffectFactory, so a null or different value makes
                // the cast throw.
                viewModel.effect = (viewModel.effectFactory.value as EffectFactory).create()
                return Unit
            }
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (mode) {
            0 -> LoadPreviewImage(viewModel, completion as Continuation<Any?>, 0)
            1 -> LoadPreviewImage(viewModel, completion as Continuation<Any?>, 1)
            else -> LoadPreviewImage(viewModel, completion as Continuation<Any?>, 2)
        }
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return when (mode) {
            0 -> (create(p1, p2) as LoadPreviewImage).invokeSuspend(Result.success(Unit))
            1 -> (create(p1, p2) as LoadPreviewImage).invokeSuspend(Result.success(Unit))
            else -> (create(p1, p2) as LoadPreviewImage).invokeSuspend(Result.success(Unit))
        }
    }
}
