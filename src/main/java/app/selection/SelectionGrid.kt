// The Me tab's grid in home's content slot under the name the first commit's app/home2/PaddedScreenContent calls: the
// Me tab's frame (app.mescreen.MeTabContent: its pages are the first commit's MeScreenPageContent) over the Me screen's
// view model from the app's graph, [selected] the chosen generations, each event handed to [onToggle].
package app.selection

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.mescreen.MeScreenViewModel
import app.mescreen.MeTabContent
import app.support.composeIn
import ui.model.MeContentUiModel

object SelectionGrid {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun Render(
        modifier: Modifier,
        selectionEnabled: Boolean,
        selected: Set<Any?>,
        cornerRadius: Float,
        onToggle: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composeIn(composer) {
        val factory = yr.a_2.t(checkNotNull(LocalViewModelStoreOwner.current), currentComposer)
        val viewModel: MeScreenViewModel = viewModel(factory = factory)
        MeTabContent(viewModel, selectionEnabled, selected as Set<MeContentUiModel>, onToggle, modifier)
    }
}
