package Va

import kotlinx.coroutines.flow.SharingStarted

/** How the AI avatars' home shares its state flows (SharingStarted's WhileSubscribed, with the defaults the mask names). */
object f0_2 {
    fun a(defaults: Int): SharingStarted = SharingStarted.WhileSubscribed()
}
