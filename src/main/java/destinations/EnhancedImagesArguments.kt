package destinations

import androidx.lifecycle.SavedStateHandle

/** The result screen's navigation arguments (before, after, id, the enhance options it was made with). */
class EnhancedImagesArguments(val savedStateHandle: SavedStateHandle)
