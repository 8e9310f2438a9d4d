// One item of home's section list (the first commit's app/home2/HomeSectionsContent emits one a theme of a section),
// written from that caller as no file declares it: the theme drawn by the first commit's PresetUiContent (its title
// with "More", which opens the theme, over the section type's preset row, a video section's on [videoPlayers], the
// players of home's pool, which forgets a video theme's presets once its item leaves); a preset's tap is the first
// commit's PresetSelectionAction, handing its OnPresetClick to [onIntent].
package sectionitems

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.compose.route.OnVisibleVideoPresetsChanged
import app.effects.PresetSelectionAction
import app.home.CARD_SIZE
import app.presets.ui.PresetUiContent
import app.state3.ResultBox
import app.support.composeIn
import sections.HomeSection
import ui.model.PresetThemeUiModel
import ui.model.PresetType

class HomeSectionItemContent(
    private val variants: List<*>,
    private val offset: Int,
    private val section: HomeSection,
    private val videoPlayers: ResultBox,
    private val itemSpacing: Float,
    private val sectionSpacing: Float,
    private val gridSpacing: Float,
    private val layoutKey: Long,
    private val onIntent: Function1<Any?, Unit>,
    private val label: String?,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composeIn(composer) {
        val theme = variants[index] as PresetThemeUiModel
        val onPresetClick = remember(theme, onIntent) { PresetSelectionAction(onIntent, theme, section, offset + index, theme.presets.size, label.orEmpty()) }
        if (section.uiType == PresetType.VIDEO) {
            // The pool forgets the theme's presets once its item leaves the list.
            DisposableEffect(theme.id) { onDispose { onIntent(OnVisibleVideoPresetsChanged(theme.id, emptyList())) } }
        }
        PresetUiContent(
            null, theme, section.uiType, videoPlayers, if (index == 0) sectionSpacing else itemSpacing, 16f, gridSpacing, CARD_SIZE,
            onPresetClick as (Long, Int) -> Unit, onIntent, currentComposer, 0,
        )
    }
}
