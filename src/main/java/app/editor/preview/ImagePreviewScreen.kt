package app.editor.preview

import android.graphics.Bitmap
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.editor.ToolScreenScaffold
import tap.photo.boost.restoration.R

/** The photo full screen with a close button; holding "Before" hands true to [onAction], letting go false. */
@Composable
fun ImagePreviewScreen(onBack: () -> Unit, image: () -> Bitmap?, onAction: (Boolean) -> Unit) {
    ToolScreenScaffold(image, onBack, null) {
        Text(
            stringResource(R.string.enhanced_images_before),
            color = Color.White,
            modifier = Modifier
                .pointerInput(Unit) {
                    detectTapGestures(onPress = {
                        onAction(true)
                        tryAwaitRelease()
                        onAction(false)
                    })
                }
                .padding(16.dp),
        )
    }
}
