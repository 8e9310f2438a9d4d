/*
 * Draws the purchase screen's "what you get" heading as styled text with top padding, the title
 * color, 17 sp size and the title weight; the visibility scope and change mask are never read, so
 * the output depends only on the string resource and fixed styling.
 */
package app.purchase

import animation.VisibilityScope
import app.dispatch.Composer2
import graphics.ColorValues
import layout.Paddings
import resources.Strings
import text.StyledText
import typeface.FontWeightHolder
import ui.ModifierCompanion
import units.TextUnits

object PurchaseTextContent : Function3<VisibilityScope, Composer2, Int, Unit> {
  override fun invoke(
    animatedVisibilityScope: VisibilityScope,
    composer: Composer2,
    changed: Int
  ) {
    // 8 of top padding only; 13 marks the other sides as defaults
    val modifier = Paddings.padding(ModifierCompanion.instance, 0.0f, 8f, 0.0f, 0.0f, 13)
    StyledText.styledText(
      Strings.stringResource(tap.photo.boost.restoration.R.string.purchase_what_you_get, composer),
      modifier,
      ColorValues.titleColor,
      TextUnits.sp(17),
      FontWeightHolder.titleWeight,
      0L, null, null, 0L, 0, false, 0, 0, null, null,
      composer, 200112, 0, 131024,
    )
  }
}
