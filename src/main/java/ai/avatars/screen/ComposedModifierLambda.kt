/*
 * Builds a click-handling modifier around a remembered long state. invoke gets the stored state or
 * creates one, then picks a ClickAction setup by kind. It passes modifier, source and that action
 * to a further call and returns the result.
 */
package ai.avatars.screen

import actions.ClickAction
import app.dispatch.composer.*
import functions.TriFunction
import interaction.InteractionSource
import kotlin.jvm.functions.Function0
import remembering.RememberHelpers
import runtime.Composer
import runtime.ComposerConstants
import runtime.LongState
import app.compose.core.Modifier

internal class ComposedModifierLambda(
  private val source: InteractionSource,
  private val onClick: Function0<*>,
  private val kind: Int
) : TriFunction {

  override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
    // Arguments of the wrong type fail here with ClassCastException, and third may be any Number
    // because it is narrowed with toInt.
    return invoke(first as Modifier, second as Composer, (third as Number).toInt())
  }

  fun invoke(modifier: Modifier, composer: Composer, flags: Int): Modifier {
    val stored = RememberHelpers.startGroupAndGetRemembered(-1086590277, -1497409314, composer)
    // A slot still equal to ComposerConstants.empty means nothing is stored yet, so a fresh state
    // starting at 0L is remembered.
    val src = (if (stored == ComposerConstants.empty) {
      RememberHelpers.rememberLongState(0L, composer)
    } else {
      stored
    }) as LongState
    composer.endGroup(false)
    // Kind 1 passes onClick before the state, and every kind other than 0, 1 or 2 falls to the
    // last branch.
    val action = when (kind) {
      0 -> ClickAction(src, onClick, 2)
      1 -> ClickAction(onClick, src, 8)
      2 -> ClickAction(src, onClick, 21)
      else -> ClickAction(src, onClick, 23)
    }
    val h = androidx.compose.foundation.a_2.c(
      modifier, source,
      null, true, null, null, action
    )
    composer.endGroup(false)
    return h
  }
}
