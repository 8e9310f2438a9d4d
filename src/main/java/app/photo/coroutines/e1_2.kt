package app.photo.coroutines

import kotlinx.coroutines.flow.SharingStarted

/** How a view model's state flows share their source (SharingStarted's WhileSubscribed, with the defaults the mask names). */
object e1_2 {
    fun a(defaults: Int): SharingStarted = SharingStarted.WhileSubscribed()
}
