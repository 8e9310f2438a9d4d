package app.aiactions

import androidx.compose.runtime.MutableState
import app.coroutines.EntryComposableProvider

/**
 * An upgrade answer of the AI image result (EntryComposableProvider kind 1), by [kind]: 0 from the feedback form,
 * 1 from the save upsell. The dialog ([dialog]) closes and the paywall opens from the AI image
 * ([EntryComposableProvider.navigateFromAiImage]).
 */
class UpsellAction(
    private val entry: EntryComposableProvider,
    private val dialog: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        dialog.value = false
        entry.navigateFromAiImage("ai_image")
    }
}
