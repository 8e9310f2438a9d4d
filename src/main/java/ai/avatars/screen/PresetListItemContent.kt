/*
 * Renders one row of a preset list. The untyped apply4 unboxes its arguments, and the typed apply4
 * folds change checks into the flags. It then either skips the group or emits the preset's title,
 * gender and selection state with a click callback bound to an OnPresetSelected event.
 */
package ai.avatars.screen

import app.dispatch.composer.*
import app.functional.AbstractLambda
import callbacks.Callbacks
import com.google.android.gms.internal.measurement.w1_2
import functions.QuadFunction
import kotlin.jvm.functions.Function1
import lists.ItemScope
import runtime.Composer
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel

internal class PresetListItemContent(
  private val presets: List<AiPresetModel>,
  private val selectedPreset: AiPresetModel?,
  private val enabled: Boolean,
  private val onPresetClick: Function1<OnPresetSelected, Unit>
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
    // Bits 2 and 4 record whether item changed, and bits 16 and 32 do the same for index; each
    // pair is filled only when the caller left it unset.
    if ((f and 6) == 0) {
      f = (if (composer.changed(item)) 4 else 2) or f
    }
    if ((f and 48) == 0) {
      f = f or if (composer.changedInt(index)) 32 else 16
    }
    // The second argument is false only when bits 2, 16 and 128 are set and bit 1 is clear. With
    // flags 0 and nothing changed, f becomes 18, so the content still runs.
    if (composer.shouldExecute(f and 1, (f and 147) != 146)) {
      // index must lie within presets, or this throws IndexOutOfBoundsException.
      val aiPreset = presets[index]
      composer.startGroup(-1140701263)
      val title = aiPreset.name
      val gender = aiPreset.findGender()
      // This uses AiPresetModel equality, so a null selectedPreset leaves every row unselected.
      val isSelected = aiPreset == selectedPreset
      val selected = OnPresetSelected(aiPreset)
      // Binds the selection event to the click callback.
      val action = Callbacks.bind(onPresetClick, selected)
      w1_2.a(
        title, gender, isSelected, enabled,
        action, composer, 0)
      composer.endGroup(false)
    } else {
      composer.skipToGroupEnd()
    }
  }
}
