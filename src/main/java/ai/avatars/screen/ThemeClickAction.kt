package ai.avatars.screen

import coroutines.CoroutineScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch
import lists.NavController
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel

/**
 * A tap on a theme tab: hands [theme] to [onThemeClick], then scrolls the preset list ([state]) to
 * the theme's first preset. Presets match by name; a theme none of whose presets is listed skips the scroll.
 */
internal class ThemeClickAction(
  private val onThemeClick: Function1<*, Unit>,
  private val theme: AiPresetThemeModel,
  private val presets: List<AiPresetModel>,
  private val coroutineScope: CoroutineScope,
  private val state: NavController
) : Function0<Unit> {

  @Suppress("UNCHECKED_CAST")
  override fun invoke() {
    (onThemeClick as Function1<AiPresetThemeModel, Unit>).invoke(theme)
    val names = theme.items.orEmpty().map { it.name }
    val index = presets.indexOfFirst { it.name in names }
    if (index != -1) coroutineScope.launch { state.scrollToItem(index) }
  }
}
