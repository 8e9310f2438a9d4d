package observer

import android.database.ContentObserver
import android.os.Handler
import app.mediapicker.MediaPickerViewModel

/**
 * Watches the media store's image collection while the picker is open. The picker's view model
 * loads its albums once, when it is made, and has no reload; a change is seen on the next opening.
 */
class MediaContentObserver(handler: Handler, private val viewModel: MediaPickerViewModel) : ContentObserver(handler)
