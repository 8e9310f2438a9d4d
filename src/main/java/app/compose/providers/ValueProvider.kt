package app.compose.providers

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.State

/**
 * A value read when it is asked for, by [kind]: 18 the current value of the state [source] (the
 * paywall animation's progress), 5 the photo picker's request of an image (the couple selection's
 * picker when offline).
 */
class ValueProvider(private val kind: Int, private val source: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        5 -> PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        else -> (source as State<*>).value
    }
}
