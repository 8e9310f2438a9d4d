/*
 * Syncs the theme list and the scroll position to a chosen preset. It reports the first theme
 * whose items contain the preset, then scrolls to the preset's position in presets.
 */
package ai.avatars.screen

import app.ui.misc.ObjectHolder
import coroutines.CoroutineScope
import kotlin.jvm.functions.Function1
import lists.NavController
import scrolling.ScrollHelpers
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel

internal suspend fun presetThemeSelectionCoroutine(
  aiPreset: AiPresetModel?,
  state: ObjectHolder<*>?,
  presets: List<AiPresetModel>?,
  listState: NavController,
  coroutineScope: CoroutineScope,
  onThemeSelected: Function1<AiPresetThemeModel?, Unit>
) {
  // With no preset, neither the callback nor the scroll happens.
  if (aiPreset == null) return
  val index: Int
  val items = state?.value as List<AiPresetThemeModel>?
  val presetTheme = items?.find {
    it.items?.contains(aiPreset) == true
  }
  if (presetTheme != null) onThemeSelected.invoke(presetTheme)
  // The match is by name, not equality. A null presets list or a missing name gives -1, so no
  // scroll occurs.
  index = presets?.indexOfFirst { it.name == aiPreset.name } ?: -1
  if (index != -1) ScrollHelpers.scrollToIndex(listState, index, coroutineScope)
}
