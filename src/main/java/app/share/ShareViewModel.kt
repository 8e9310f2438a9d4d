/*
 * Keeps the share screen's image list and selected image, each starting empty or null through
 * b1_2.c. Only images and selectedUriState are exposed, wrapped in v0_2, while selectedUri stays
 * private. The init block starts work bound to this view model.
 */
package app.share

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.avatars.jobs.MainRepository
import boost.BoostManager
import app.work.ArgumentsHelper
import app.preview.nav.PreviewSavedStateHandleHolder
import app.ui.compose.SuspendBlock
import app.preview.ImagePreviewDirections as TaggedHolder
import oq.b0_2
import app.common.o_2
import app.photo.coroutines.b1_2
import app.photo.coroutines.v0_2

class ShareViewModel
    constructor(
        internal val shareArguments: PreviewSavedStateHandleHolder,
        private val mainRepository: MainRepository,
        localBoostStateProvider: BoostManager,
        imagePreviewDirections: TaggedHolder,
    ) : ViewModel() {
        internal val images = b1_2.c<List<Uri>>(emptyList())

        val imagesFlow = v0_2(images)
        private val selectedUri = b1_2.c<Uri?>(null)
        internal val selectedUriState = b1_2.c<Uri?>(null)
        val selectedUriFlow = v0_2(selectedUriState)

        internal val progressState = b1_2.x(o_2.c(0, 7, null))
        // True when the secondOriginalImageUri argument equals Uri.EMPTY or is null; the argument
        // is read twice.
        private val hasSecondImage =
            (
                ArgumentsHelper.getArgument(shareArguments, "secondOriginalImageUri") == Uri.EMPTY ||
                    ArgumentsHelper.getArgument(shareArguments, "secondOriginalImageUri") == null
            )

        // Passes viewModelScope and a SuspendBlock of kind 18 bound to this view model to b0_2.w.
        init {
            b0_2.w(viewModelScope, null, null, SuspendBlock(18, this, null), 3)
        }
    }
