package ai.avatars.couple

import android.graphics.BitmapFactory
import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/** Loads the generated avatar at [talneRixLocalImagePath] into the screen's result. */
class ImageTransformationBlock(
    private val talneRixLocalImagePath: Uri,
    private val talneRixViewModel: TalneRixViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val path = talneRixLocalImagePath.path ?: return
        talneRixViewModel.resultBitmapState.value = BitmapFactory.decodeFile(path)
    }
}
