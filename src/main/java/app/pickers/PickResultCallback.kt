package app.pickers

import ai.avatars.couple.CoupleSelectionViewModel
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.State

/** The system photo picker's photo on the couple selection ([kind] 1): it is the photo of the tapped slot's person ([checked]: the first's). */
class PickResultCallback(
    private val context: Context,
    private val viewModel: CoupleSelectionViewModel,
    private val checked: State<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val uri = result as Uri? ?: return
        viewModel.setPhoto(checked.value as Boolean, uri)
    }
}
