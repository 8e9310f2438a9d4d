package app.compose.lambda

import ai.avatars.couple.CoupleSelectionViewModel
import android.net.Uri
import androidx.compose.runtime.State
import app.navigation.args.NavControllerHolder
import app.startup3.SuspendTask
import kotlin.coroutines.Continuation

/**
 * The media picker's photos on the couple selection: the first is the photo of the person whose
 * slot was tapped ([checked]: the first's), and the result is cleared.
 */
class SelectedImagesEffect(
    selectedImages: State<Any?>,
    holder: NavControllerHolder,
    viewModel: CoupleSelectionViewModel,
    checked: State<Any?>,
    continuation: Continuation<*>?,
) : SuspendTask({
    val first = (selectedImages.value as List<*>?)?.firstOrNull()?.toString()
    if (first != null) {
        com.bumptech.glide.c_2.o(holder, "ArgumentsFromMediaPicker_SELECTED_IMAGE_URI_LIST")
        viewModel.setPhoto(checked.value as Boolean, Uri.parse(first))
    }
})
