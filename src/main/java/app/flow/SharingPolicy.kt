package app.flow

import kotlinx.coroutines.flow.SharingStarted

/** The sharing strategies the view models hand to FlowFactory.share. */
object SharingPolicy {
    /** Shared while collected, kept for 5 s after the last collector leaves. */
    @JvmField
    val DEFAULT: SharingStarted = SharingStarted.WhileSubscribed(5000L)
}
