/*
 * Provides small configuration lambdas chosen by kind. Most set the NavType of a navigation
 * argument, some also mark it nullable, and one also sets a null default. Other kinds set
 * single-top or inclusive pop-up options, build enter and exit transitions from the same tween,
 * delete every row of a table, or expose a theme model's items as a sequence. Kinds that configure
 * a builder return Unit, so the result matters only for the transition kinds and the fallback.
 */
package app.actions

import app.fensaro.UriNavType
import navargs.ClassNavType
import navargs.NavTypes
import navdsl.NavArgumentBuilder
import navdsl.NavOptionsBuilder
import navdsl.PopUpToBuilder
import routes.ScreenMode
import routes.ScreenSource
import sqlite.SqlConnection
import transitions.Transitions
import animation.AnimationSpecs
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel

/**
 * kind alone selects the behaviour; the class captures no other state.
 */
class NavConfigLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * Each branch casts p1 to the builder or object it configures, so a caller must pass the type
     * that matches the kind.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 ignores its argument and does nothing.
                Unit
            }
            1 -> {
                val builder = p1 as NavArgumentBuilder
                builder.setType(NavTypes.textType)
                Unit
            }
            2 -> {
                val builder = p1 as NavArgumentBuilder
                builder.setType(ClassNavType(ScreenMode::class.java))
                Unit
            }
            3 -> {
                val builder = p1 as NavArgumentBuilder
                builder.setType(ClassNavType(ScreenSource::class.java))
                Unit
            }
            4 -> {
                val db = p1 as SqlConnection
                // Deletes every row of ai_preset_themes with a single step.
                val statement = db.prepare("DELETE FROM ai_preset_themes")
                try {
                    statement.step()
                    Unit
                } finally {
                    // The statement is closed even when step throws.
                    statement.close()
                }
            }
            5 -> {
                val builder = p1 as NavArgumentBuilder
                builder.setType(UriNavType.instance)
                Unit
            }
            6 -> {
                val builder = p1 as NavArgumentBuilder
                builder.setType(NavTypes.textType)
                // Nullable is set after the type, directly on the argument held by the builder.
                builder.argument.nullable = true
                Unit
            }
            7 -> {
                val builder = p1 as NavArgumentBuilder
                builder.setType(NavTypes.textType)
                Unit
            }
            8 -> {
                val builder = p1 as NavArgumentBuilder
                builder.setType(UriNavType.instance)
                Unit
            }
            9 -> {
                val builder = p1 as NavArgumentBuilder
                builder.setType(NavTypes.textType)
                Unit
            }
            10 -> {
                val builder = p1 as NavArgumentBuilder
                builder.setType(UriNavType.instance)
                Unit
            }
            11 -> {
                val builder = p1 as NavArgumentBuilder
                builder.setType(NavTypes.listType)
                builder.argument.nullable = true
                Unit
            }
            12 -> {
                val builder = p1 as NavArgumentBuilder
                builder.setType(NavTypes.textType)
                builder.argument.nullable = true
                Unit
            }
            13 -> {
                val builder = p1 as NavArgumentBuilder
                builder.setType(UriNavType.instance)
                builder.argument.nullable = true
                Unit
            }
            14 -> {
                val builder = p1 as NavArgumentBuilder
                builder.setType(NavTypes.textType)
                builder.argument.nullable = true
                Unit
            }
            15 -> {
                val builder = p1 as NavArgumentBuilder
                builder.setType(NavTypes.listType)
                Unit
            }
            16 -> {
                val builder = p1 as NavArgumentBuilder
                builder.setType(NavTypes.arrayType)
                builder.argument.nullable = true
                Unit
            }
            17 -> {
                val builder = p1 as NavArgumentBuilder
                builder.setType(NavTypes.listType)
                builder.argument.nullable = true
                Unit
            }
            18 -> {
                val builder = p1 as NavArgumentBuilder
                builder.setType(NavTypes.listType)
                Unit
            }
            19 -> {
                val builder = p1 as NavArgumentBuilder
                builder.setType(NavTypes.listType)
                builder.argument.nullable = true
                Unit
            }
            20 -> {
                val builder = p1 as NavArgumentBuilder
                builder.setType(NavTypes.listType)
                builder.argument.nullable = true
                Unit
            }
            21 -> {
                val builder = p1 as NavArgumentBuilder
                builder.setType(UriNavType.instance)
                Unit
            }
            22 -> {
                val builder = p1 as NavArgumentBuilder
                builder.setType(NavTypes.textType)
                Unit
            }
            23 -> {
                val builder = p1 as NavArgumentBuilder
                builder.setType(NavTypes.listType)
                Unit
            }
            24 -> {
                val builder = p1 as NavArgumentBuilder
                builder.setType(NavTypes.textType)
                builder.argument.nullable = true
                // The null default is set together with nullable, so the argument may be left out
                // of a route.
                builder.setDefaultValue(null)
                Unit
            }
            25 -> {
                val navigateBuilder = p1 as NavOptionsBuilder
                // Applies to the navigation these options are built for.
                navigateBuilder.singleTop = true
                Unit
            }
            26 -> {
                val popUpToBuilder = p1 as PopUpToBuilder
                // Inclusive also removes the pop-up target destination itself from the back stack.
                popUpToBuilder.inclusive = true
                Unit
            }
            27 -> {
                // Enter and exit (kind 28) use the same tween(350, 0, null, 6) spec and the same
                // second argument, so the two transitions match.
                Transitions.enter(AnimationSpecs.tween(350, 0, null, 6), 2)
            }
            28 -> {
                Transitions.exit(AnimationSpecs.tween(350, 0, null, 6), 2)
            }
            else -> {
                // Missing items become an empty list. Any kind without its own branch, such as 29,
                // lands here.
                val results = (p1 as AiPresetThemeModel).items ?: emptyList()
                results.asSequence()
            }
        }
    }
}
