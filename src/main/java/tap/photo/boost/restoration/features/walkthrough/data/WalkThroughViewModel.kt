package tap.photo.boost.restoration.features.walkthrough.data

import androidx.lifecycle.ViewModel
import toast.Toaster
import walkthroughprefs.WalkThroughPreferences

/**
 * ViewModel for the walkthrough screen.
 */
class WalkThroughViewModel(
    val walkThroughPreferences: WalkThroughPreferences,
    val toaster: Toaster
) : ViewModel()
