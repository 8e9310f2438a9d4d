package avatarsetupui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import camera.CameraDirections

/** While the avatar setup shows: when it goes with no photo picked, a photo the pack camera still holds is dropped. */
class CameraDisposer(private val kind: Int, private val cameraDirections: CameraDirections, private val imagePicked: MutableState<Any?>) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose {
        if (imagePicked.value != true) cameraDirections.clear()
    }
}
