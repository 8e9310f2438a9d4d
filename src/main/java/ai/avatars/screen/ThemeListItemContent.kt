/*
 * Renders one row of a theme list. It marks the row selected when its name matches the currently
 * selected theme's name. It also remembers a ThemeClickAction built from the click callback,
 * theme, presets, scope and list state. The action is rebuilt only when one of those inputs
 * changes.
 */
package ai.avatars.screen

import app.dispatch.composer.*
import app.functional.AbstractLambda
import com.google.android.gms.internal.measurement.w1_2
import coroutines.CoroutineScope
import functions.QuadFunction
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import lists.ItemScope
import lists.NavController
import runtime.Composer
import runtime.ComposerConstants
import runtime.StateValue
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel

internal class ThemeListItemContent(
  private val themes: List<AiPresetThemeModel>,
  private val onThemeClick: Function1<*, Unit>,
  private val presets: List<AiPresetModel>,
  private val coroutineScope: CoroutineScope,
  private val state: NavController,
  private val selectedTheme: StateValue
) : AbstractLambda(4), QuadFunction {

  override fun apply4(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
    apply4(
      first as ItemScope,
      (second as Number).toInt(),
      third as Composer,
      (fourth as Number).toInt()
    )
    return Unit
  }

  fun apply4(
    item: ItemScope,
    index: Int,
    composer: Composer,
    flags: Int
  ) {
    var f = flags
    // Change bits are folded in the same way as for preset rows: 2 or 4 for item and 16 or 32 for
    // index.
    if ((f and 6) == 0) {
      f = (if (composer.changed(item)) 4 else 2) or f
    }
    if ((f and 48) == 0) {
      f = f or if (composer.changedInt(index)) 32 else 16
    }
    if (composer.shouldExecute(f and 1, (f and 147) != 146)) {
      val theme = themes[index]
      composer.startGroup(-1142096294)
      val themeName = theme.name
      // A selected value that is not an AiPresetThemeModel throws ClassCastException here.
      val isSelected = themeName == selectedTheme
        .value?.let { it as AiPresetThemeModel }?.name
      composer.startGroup(1071542771)
      // The non-short-circuit or makes all five checks run on every pass, whatever the earlier
      // ones return.
      val changed = composer.changed(onThemeClick) or composer.changed(theme) or
          composer.changedInstance(presets) or composer.changedInstance(coroutineScope) or
          composer.changed(state)
      var remembered = composer.rememberedValue()
      // Otherwise the stored action instance is reused, so the row gets the same callback across
      // passes.
      if (changed || remembered == ComposerConstants.empty) {
        val action = ThemeClickAction(
          onThemeClick, theme,
          presets, coroutineScope, state
        )
        composer.updateRememberedValue(action)
        remembered = action
      }
      composer.endGroup(false)
      w1_2.b(
        themeName, isSelected, remembered as Function0<Unit>, composer, 0)
      composer.endGroup(false)
    } else {
      composer.skipToGroupEnd()
    }
  }
}
