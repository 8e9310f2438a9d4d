/*
 * Holds the bodies of many one-argument callbacks used in navigation and data setup. Navigation
 * argument builders get a type, a default and nullability, pop-up builders are made inclusive, and
 * a JSON builder gets three flags set. SQL statements are stepped, and dialog entries get enter or
 * exit transitions chosen from their bundle's "onOpenDirections" value. Each case casts its
 * argument to the type it expects, so pairing an index with the wrong argument throws
 * ClassCastException. Builder cases return Unit, while the others return the value they compute.
 */
package navigation

import animspec.AnimationSpecs
import app.subscription.SubscriptionModel
import com.google.android.gms.internal.play_billing.u1_2
import content.ContentLambda
import serialization.SqlStatement
import jsonconfig.JsonBuilder
import navdsl.DialogState
import navdsl.NavArgumentBuilder
import navdsl.PopUpToBuilder
import fensaro.FensaRo
import transform.ContentTransform
import transitions.AnimationConfigs
import transitions.EnterTransition
import transitions.ExitTransition
import transitions.NavEntry
import transitions.SlideDirection
import transitions.SlideInOut
import transitions.SlideSpec
import transitions.TransitionData
import ui.density.PackedOffset
import app.fensaro.UriNavType

// One class for several small lambdas; caseIndex picks the body to run.
class NavConfigLambda(val caseIndex: Int) : Function1<Any?, Any?> {

    override fun invoke(arg1: Any?): Any? {
        // Any index above 19 falls to the else branch, which treats the argument as a
        // PopUpToBuilder.
        return when (caseIndex) {
            0 -> {
                val builder = arg1 as NavArgumentBuilder
                // Only the type is set here; unlike cases 12, 13 and 15, there is no default and
                // no nullable flag.
                builder.type(FensaRo.NULLABLE_TYPE)
                Unit
            }
            1 -> {
                val builder = arg1 as NavArgumentBuilder
                builder.defaultValue(null)
                builder.type(FensaRo.BOOL_TYPE)
                builder.argument.isNullable = true
                Unit
            }
            2 -> {
                val builder = arg1 as NavArgumentBuilder
                builder.type(UriNavType.instance)
                Unit
            }
            3 -> {
                val builder = arg1 as JsonBuilder
                builder.isLenient = true
                builder.ignoreUnknownKeys = true
                builder.encodeDefaults = true
                Unit
            }
            4 -> {
                val builder = arg1 as NavArgumentBuilder
                builder.type(FensaRo.BOOL_TYPE)
                builder.defaultValue(false)
                Unit
            }
            5 -> {
                val builder = arg1 as NavArgumentBuilder
                builder.defaultValue(false)
                builder.type(FensaRo.BOOL_TYPE)
                Unit
            }
            6 -> {
                val builder = arg1 as PopUpToBuilder
                builder.inclusive = true
                Unit
            }
            7 -> {
                val model = arg1 as SubscriptionModel
                // Returns the string form of what u1_2.l gives back after the id is appended to
                // it.
                u1_2.l(model.prefix, "/").append(model.id).toString()
            }
            8 -> {
                val entry = arg1 as NavEntry
                val bundle = (entry.data as DialogState).bundle
                // A null bundle gives a null direction, which lands in the else branch, as does
                // any value other than 1 or 2.
                val direction: Int? = bundle?.getInt("onOpenDirections")
                when (direction) {
                    1 -> {
                        // Case 10 returns its Int unchanged, so this callback passes each value
                        // through as is.
                        val offset = NavConfigLambda(10)
                        val l = 1L
                        // x = 1 and y = 1 packed into one long
                        val spec = AnimationSpecs.spec(400.0f, PackedOffset((l and 0xffffffffL) or (l shl 32)), 1)
                        EnterTransition(TransitionData(null, SlideSpec(ContentTransform(offset, 3), spec), null, null, null, 61))
                    }
                    2 -> AnimationConfigs.defaultEnter(null, 3)
                    else -> {
                        val l = 1L
                        val spec = AnimationSpecs.spec(0.0f, PackedOffset((l and 0xffffffffL) or (l shl 32)), 3)
                        // The fallback slides toward START with a 0f first argument, while case 9
                        // mirrors it with END.
                        val slide = SlideInOut(SlideDirection.START, entry)
                        EnterTransition(TransitionData(null, SlideSpec(ContentLambda(slide, 2), spec), null, null, null, 61))
                    }
                }
            }
            9 -> {
                val entry = arg1 as NavEntry
                val bundle = (entry.data as DialogState).bundle
                val direction: Int? = bundle?.getInt("onOpenDirections")
                when (direction) {
                    1 -> {
                        val offset = NavConfigLambda(10)
                        val l = 1L
                        // x = 1 and y = 1 packed into one long
                        val spec = AnimationSpecs.spec(400.0f, PackedOffset((l and 0xffffffffL) or (l shl 32)), 1)
                        // Same as case 8's direction-1 branch, but ContentTransform gets 4 instead
                        // of 3 and an ExitTransition is built.
                        ExitTransition(TransitionData(null, SlideSpec(ContentTransform(offset, 4), spec), null, null, null, 61))
                    }
                    2 -> AnimationConfigs.defaultExit(null, 3)
                    else -> {
                        val l = 1L
                        val spec = AnimationSpecs.spec(0.0f, PackedOffset((l and 0xffffffffL) or (l shl 32)), 3)
                        // SlideInOut takes the entry first here and the direction second, the
                        // reverse of case 8's order.
                        val slide = SlideInOut(entry, SlideDirection.END)
                        ExitTransition(TransitionData(null, SlideSpec(ContentLambda(slide, 3), spec), null, null, null, 61))
                    }
                }
            }
            10 -> {
                // A non-Int argument throws here instead of being converted.
                val value = arg1 as Int
                value
            }
            11 -> {
                val builder = arg1 as NavArgumentBuilder
                builder.type(FensaRo.INT_TYPE)
                // Declares an int argument whose default is 2.
                builder.defaultValue(2)
                Unit
            }
            12 -> {
                val builder = arg1 as NavArgumentBuilder
                builder.type(FensaRo.NULLABLE_TYPE)
                builder.defaultValue(null)
                // Cases 12, 13 and 15 end in the same builder state, although case 15 sets the
                // nullable flag first.
                builder.argument.isNullable = true
                Unit
            }
            13 -> {
                val builder = arg1 as NavArgumentBuilder
                builder.type(FensaRo.NULLABLE_TYPE)
                builder.defaultValue(null)
                builder.argument.isNullable = true
                Unit
            }
            14 -> {
                val builder = arg1 as NavArgumentBuilder
                builder.type(FensaRo.BOOL_TYPE)
                builder.defaultValue(false)
                Unit
            }
            15 -> {
                val builder = arg1 as NavArgumentBuilder
                builder.argument.isNullable = true
                builder.type(FensaRo.NULLABLE_TYPE)
                builder.defaultValue(null)
                Unit
            }
            16 -> {
                val statement = arg1 as SqlStatement
                // Advances the statement by one row and returns whatever step returns.
                statement.step()
            }
            17 -> {
                val statement = arg1 as SqlStatement
                buildList {
                    // Reads column 0 of each remaining row, and toInt keeps only the low 32 bits
                    // of the long. A query with no rows gives an empty list.
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            18 -> {
                val builder = arg1 as PopUpToBuilder
                // Cases 6, 18, 19 and the else branch have the same body.
                builder.inclusive = true
                Unit
            }
            19 -> {
                val builder = arg1 as PopUpToBuilder
                builder.inclusive = true
                Unit
            }
            else -> {
                val builder = arg1 as PopUpToBuilder
                builder.inclusive = true
                Unit
            }
        }
    }
}
