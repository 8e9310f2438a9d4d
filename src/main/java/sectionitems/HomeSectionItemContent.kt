// One item of home's section list (the first commit's app/home2/HomeSectionsContent emits one a theme of a section),
// written from that caller as no file declares it: the section's title over its first theme, the theme's title (a tap
// opens the theme) and its presets as the first commit's preset cards (app.effects.ListItemSection, or for an AI video
// section ListItemContent on [videoPlayers], the players of home's pool, whose shown presets it hands on); a preset's
// tap is the first commit's PresetSelectionAction, handing its OnPresetClick to [onIntent].
package sectionitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.route.OnVisibleVideoPresetsChanged
import app.effects.ListItemContent
import app.effects.ListItemSection
import app.effects.PresetSelectionAction
import app.home.CARD_SIZE
import app.state3.ResultBox
import app.support.composeIn
import intents.IntentAction
import sections.HomeSection
import stable.StableList
import ui.model.PresetThemeUiModel
import ui.model.PresetTool
import ui.model.PresetType

class HomeSectionItemContent(
    private val variants: List<*>,
    private val offset: Int,
    private val section: HomeSection,
    private val videoPlayers: StableList<*>,
    private val itemSpacing: Float,
    private val sectionSpacing: Float,
    private val gridSpacing: Float,
    private val layoutKey: Long,
    private val onIntent: Function1<Any?, Unit>,
    private val label: String?,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composeIn(composer) {
        val theme = variants[index] as PresetThemeUiModel
        val video = section.tool == PresetTool.AI_VIDEO
        if (video) {
            // The pool plays the presets of the video themes on screen.
            DisposableEffect(theme.id, theme.presets) {
                onIntent(OnVisibleVideoPresetsChanged(theme.id, theme.presets.map { it.id }))
                onDispose { onIntent(OnVisibleVideoPresetsChanged(theme.id, emptyList())) }
            }
        }
        val onThemeClick = remember(theme, onIntent) { IntentAction(onIntent, theme, if (video) PresetType.VIDEO else PresetType.STANDARD, 0) }
        val onItemClick = remember(theme, onIntent) { PresetSelectionAction(onIntent, theme, section, offset + index, theme.presets.size, label.orEmpty()) }
        val cards: Function4<Any?, Any?, Any?, Any?, Any?> = if (video) {
            ListItemContent(theme.presets, ResultBox(videoPlayers.items), CARD_SIZE, onItemClick, theme)
        } else {
            ListItemSection(theme.presets, CARD_SIZE, onItemClick)
        }
        Column(
            Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = if (index == 0) sectionSpacing.dp else itemSpacing.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            if (index == 0) section.title?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
            Text(theme.title.orEmpty(), style = MaterialTheme.typography.labelLarge, modifier = Modifier.clickable(onClick = onThemeClick))
            LazyRow(horizontalArrangement = Arrangement.spacedBy(gridSpacing.dp)) {
                items(theme.presets.size, key = { theme.presets[it].id }) { position -> cards.invoke(this, position, currentComposer, 0) }
            }
        }
    }
}
