package app.home2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.home.HomeViewModel
import app.support.composeIn

/**
 * The sheet Delete of the Me tab's selection opens ([sheetItems]: the chosen generations): the
 * first commit's delete question over its popup background (PopupBackgroundLambda's variant 1 in
 * the visibility scope it is drawn in).
 */
class HomeSheetContent(
    sheetVisible: a3.i1_2<Boolean>,
    sheetItems: a3.i1_2<List<Any?>>,
    homeViewModel: HomeViewModel,
    selectionMode: a3.i1_2<Boolean>,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val popup = PopupBackgroundLambda(
        sheetVisible as a3.i1_2<Any?>, sheetItems as a3.i1_2<Any?>, homeViewModel, selectionMode as a3.i1_2<Any?>,
    )

    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        AnimatedVisibility(visible = true) { popup(this, currentComposer, 0) }
    }
}
