package ai.avatars.screen

import coroutines.CoroutineScope
import lists.NavController
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel

/**
 * A tap on a theme tab, as ThemeListItemContent names it: the first commit's PresetSelectionAction (the theme is
 * handed to [onThemeClick], then the preset list [state] scrolls to the theme's first preset).
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
internal fun ThemeClickAction(
  onThemeClick: kotlin.jvm.functions.Function1<*, Unit>,
  theme: AiPresetThemeModel,
  presets: List<AiPresetModel>,
  coroutineScope: CoroutineScope,
  state: NavController
): PresetSelectionAction =
  PresetSelectionAction(onThemeClick as Function1<Any?, Any?>, theme, presets, coroutineScope, state)
