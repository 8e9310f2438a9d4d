package activity

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner

/** The back-press dispatcher's owner that LocalOnBackPressedDispatcherOwner provides, as SharedUtils reads it. */
class BackDispatcherOwner(private val owner: OnBackPressedDispatcherOwner) {
    /** The owner's OnBackPressedDispatcher. */
    fun dispatcher(): OnBackPressedDispatcher = owner.onBackPressedDispatcher
}
