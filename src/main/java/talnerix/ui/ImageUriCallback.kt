/*
 * Receives an image picker result as an untyped value and takes persistent read permission on each
 * picked URI. It then opens the next screen through the nav entry's directions, passing the first
 * image, an optional second image, and the current step and tool names. The step and tool values
 * are read when the callback fires, not when it is built.
 */
package talnerix.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.navigation.screens.ScreenNavEntry

// kind 0 handles a single picked image, any other kind a list of picked images.
class ImageUriCallback(
    private val context: Context,
    private val screenNavEntry: ScreenNavEntry,
    private val step: MutableState<String?>,
    private val currentSelectedTool: MutableState<String?>,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // A null Uri, as when nothing is picked, is ignored and nothing opens.
            0 -> {
                (p1 as Uri?)?.let { firstImage ->
                    context.contentResolver.takePersistableUriPermission(
                        firstImage,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )

                    screenNavEntry.directions.openTalneRix(
                        firstImage = firstImage,
                        secondImage = null,
                        parentToolKey = step.value,
                        aiToolName = currentSelectedTool.value
                    )
                }
            }
            else -> {
                val imageUriList = p1 as List<Uri>
                // An empty list returns before any permission is taken or any navigation happens.
                if (imageUriList.isEmpty()) return

                imageUriList.forEach {
                    context.contentResolver.takePersistableUriPermission(
                        it,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }

                val firstImage = imageUriList[0]
                // A single pick leaves secondImage null; picks beyond the second still get
                // permission but are not passed on.
                val secondImage = imageUriList.getOrNull(1)

                screenNavEntry.directions.openTalneRix(
                    firstImage = firstImage,
                    secondImage = secondImage,
                    parentToolKey = step.value,
                    aiToolName = currentSelectedTool.value
                )
            }
        }
    }
}
