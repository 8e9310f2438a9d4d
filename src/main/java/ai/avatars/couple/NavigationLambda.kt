/*
 * Several one-argument functions share this class, and the selector fixed at construction chooses
 * one of them. Each branch casts its input to the type it expects. It then either reads a value
 * from that input (a name, an item sequence or an iterator) or configures it: a navigation
 * argument's type, nullability and default, or a pop-up that is made inclusive.
 */
package ai.avatars.couple

import callbacks.Callback
import navigation.NavArgumentBuilder
import navigation.PopUpToBuilder
import fensaro.FensaRo
import app.fensaro.UriNavType
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel

/**
 * Shared body of several small lambdas (preset lookups, nav argument and pop-up builders);
 * [selector] picks which one runs.
 */
class CoupleSelectionNavigationLambda(val selector: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    // An input of the wrong type for the chosen selector throws ClassCastException; any selector
    // not listed, including negatives and values above 28, reaches the else branch.
    return when (selector) {
      // A theme with null items yields an empty sequence, so callers can flatten themes without
      // null checks.
      0 -> (p1 as AiPresetThemeModel).items?.asSequence() ?: emptySequence<AiPresetModel>()
      1 -> (p1 as AiPresetThemeModel).name
      2 -> (p1 as AiPresetModel).name
      // Selectors 3 to 5 make an optional string argument: nullable, with a null default.
      3, 4, 5 -> {
        val argument = p1 as NavArgumentBuilder
        argument.defaultValue = null
        argument.type = FensaRo.StringType
        argument.argumentBuilder.isNullable = true
        Unit
      }
      6 -> {
        val argument = p1 as NavArgumentBuilder
        argument.defaultValue = null
        argument.type = FensaRo.StringArrayType
        argument.argumentBuilder.isNullable = true
        Unit
      }
      7 -> (p1 as AiPresetThemeModel).name
      // These Uri arguments get only a type; nullability and the default are left as the builder
      // already has them.
      8, 9, 10 -> {
        val argument = p1 as NavArgumentBuilder
        argument.type = UriNavType.INSTANCE
        Unit
      }
      11 -> {
        val argument = p1 as NavArgumentBuilder
        argument.type = FensaRo.StringArrayType
        Unit
      }
      12, 13, 14, 15, 16 -> {
        val argument = p1 as NavArgumentBuilder
        argument.type = FensaRo.StringType
        argument.argumentBuilder.isNullable = true
        argument.defaultValue = null
        Unit
      }
      17 -> (p1 as AiPresetModel).name
      18 -> {
        // The callback is only cast, so any input that is not a Callback fails and the callback
        // itself is otherwise ignored.
        p1 as Callback
        Unit
      }
      19 -> {
        val popUpToBuilder = p1 as PopUpToBuilder
        popUpToBuilder.inclusive = true
        Unit
      }
      20 -> (p1 as AiPresetModel).name
      21 -> {
        // The input must be a String, but its value is unused; every call returns the same
        // selection clause.
        p1 as String
        "mime_type=?"
      }
      22, 23 -> {
        val popUpToBuilder = p1 as PopUpToBuilder
        popUpToBuilder.inclusive = true
        Unit
      }
      // Selector 24 turns a sequence into its iterator, 25 returns its input unchanged and 26
      // tests the input for null.
      24 -> (p1 as Sequence<*>).iterator()
      25 -> p1
      26 -> p1 == null
      27 -> {
        val argument = p1 as NavArgumentBuilder
        argument.type = FensaRo.StringType
        Unit
      }
      28 -> {
        val argument = p1 as NavArgumentBuilder
        argument.type = UriNavType.INSTANCE
        Unit
      }
      else -> {
        // The fallback makes a nullable Uri argument with a null default.
        val argument = p1 as NavArgumentBuilder
        argument.type = UriNavType.INSTANCE
        argument.argumentBuilder.isNullable = true
        argument.defaultValue = null
        Unit
      }
    }
  }
}
