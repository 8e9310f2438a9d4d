package photosource

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.composeIn
import app.ui.ComposableContentLambda
import com.bumptech.glide.ComposeScreenHelpers
import tap.photo.boost.restoration.R

/**
 * The photo-source sheet's content (ComposeScreenHelpers.PhotoSourceSheet, [kind] 1): a row for the photo
 * library and one for the camera (ComposeScreenHelpers.TextActionRow), then the sheet's Cancel label
 * (ComposableContentLambda case 25); each tap runs its callback.
 */
class ContentLambda(
    @JvmField val onDismiss: () -> Unit,
    @JvmField val onPhotoLibraryClick: () -> Unit,
    @JvmField val onCameraClick: () -> Unit,
    @JvmField val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composeIn(composer) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            ComposeScreenHelpers.TextActionRow(stringResource(R.string.profile_photo_library), onPhotoLibraryClick, currentComposer, 0)
            Spacer(Modifier.height(12.dp))
            ComposeScreenHelpers.TextActionRow(stringResource(R.string.profile_take_photo), onCameraClick, currentComposer, 0)
            Spacer(Modifier.height(8.dp))
            ComposableContentLambda(25, onDismiss).invoke(this, currentComposer, 0)
        }
    }
}
