/*
 * Three composable content lambdas over one BoxState, chosen by kind: a composed modifier built
 * from an interaction source and the current indication, an image filling its size from the
 * state's value, and an effect that runs a remembered state action.
 */
package app.ui.compose

import app.actions.StateLambda
import app.animation.VisibilityScope
import app.common.Shared
import app.dispatch.BoxState
import app.dispatch.Composer
import app.dispatch.Slots
import app.foundation.ImageViews
import app.boost.coroutine.Indication
import app.foundation.IndicationLocal
import app.foundation.Interactions
import app.foundation.interaction.InteractionSource
import app.graphics.ImageSource
import app.inspection.InspectorDefaults
import app.layout.Sizes
import app.layout.scale.ScaleModes
import app.ui.modifier.EmptyModifier
import app.ui.modifier.Modifiers
import app.ui.modifier.UiModifier

class TaggedFunction3(val state: BoxState, val kind: Int) : (Any?, Any?, Any?) -> Any? {

  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
    0 -> {
      p1 as UiModifier
      val composer = p2 as Composer
      // Both groups opened here must close in reverse order; the inner one closes after the
      // remembered lookup, the outer one after the modifier is built.
      composer.startGroup(-1746378160)
      composer.startGroup(1849434622)
      val remembered = composer.rememberedValue()
      val interactionSource =
        (if (remembered === Slots.EMPTY) Interactions.rememberSource(composer) else remembered) as InteractionSource
      composer.endGroup(false)
      val indication = composer.consume(IndicationLocal.key) as Indication
      val factory = ModifierFactory(interactionSource, indication, state, 0)
      val inspectorInfo = InspectorDefaults.none
      val modifier = Modifiers.composed(EmptyModifier.INSTANCE, inspectorInfo, factory)
      composer.endGroup(false)
      modifier
    }
    1 -> {
      p1 as VisibilityScope
      val composer = p2 as Composer
      val size = Sizes.fill
      val value = state.value as ImageSource?
      ImageViews.image(value!!, size, ScaleModes.preset, 0.0f, null, composer, 25008, 232)
      Unit
    }
    else -> {
      p1 as VisibilityScope
      val composer = p2 as Composer
      composer.startGroup(5004770)
      var remembered = composer.rememberedValue()
      // The StateLambda is created only on the first composition of this slot and reused
      // afterwards, so the effect gets the same function each time.
      if (remembered === Slots.EMPTY) {
        remembered = StateLambda(state, 13)
        composer.updateRememberedValue(remembered)
      }
      val function = remembered as Function0<*>
      composer.endGroup(false)
      Shared.actionEffect(function, composer, 6)
      Unit
    }
  }
}
