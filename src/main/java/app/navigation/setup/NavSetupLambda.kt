/*
 * Acts as one function object whose behaviour is fixed by caseIndex at construction. Each case
 * casts its argument to the type it expects. It then either configures a builder and returns Unit,
 * or computes a value such as an iterator, a destination id or a Boolean character test. The
 * builders it configures cover navigation argument type and nullability, pop-up-to inclusiveness,
 * single-top launching and parse optionality. If the argument does not match the chosen case, the
 * cast throws ClassCastException. Calls share no state apart from what case 12 reads from
 * SequenceCounter.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.navigation.setup

import androidx.lifecycle.w0_2
import app.json.ParseOptions
import app.navigation.types.PrimitiveNavType
import extras.CacheStore
import nav.uri.UriNavType
import navigation.NavArgumentBuilder
import androidx.navigation.NavDestination
import navigation.argument
import navigation.defaultValue
import navigation.type
import navigation.PopUpToBuilder
import navigation.SortableItem
import snapshot.ActionInput
import snapshot.SequenceCounter
import state.RepeatHelperResult

/**
 * caseIndex is read on every call, and any value outside 0..28, such as 29 or -1, falls through to
 * the final ':' test.
 */
class NavSetupLambda(
    private val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Cases 0 to 2 also set an explicit null default, whereas cases 3 to 9 and 16 only mark
        // the argument nullable and leave the default untouched.
        0 -> {
            val builder = p1 as NavArgumentBuilder
            builder.type(PrimitiveNavType.stringType)
            builder.argument.nullable = true
            builder.defaultValue(null)
            Unit
        }
        1 -> {
            val builder = p1 as NavArgumentBuilder
            builder.type(PrimitiveNavType.longType)
            builder.argument.nullable = true
            builder.defaultValue(null)
            Unit
        }
        2 -> {
            val builder = p1 as NavArgumentBuilder
            builder.type(PrimitiveNavType.longType)
            builder.argument.nullable = true
            builder.defaultValue(null)
            Unit
        }
        3 -> {
            val builder = p1 as NavArgumentBuilder
            builder.type(UriNavType.shared)
            builder.argument.nullable = true
            Unit
        }
        4 -> {
            val builder = p1 as NavArgumentBuilder
            builder.type(UriNavType.shared)
            builder.argument.nullable = true
            Unit
        }
        5 -> {
            val builder = p1 as NavArgumentBuilder
            builder.type(PrimitiveNavType.longType)
            builder.argument.nullable = true
            Unit
        }
        6 -> {
            val builder = p1 as NavArgumentBuilder
            builder.type(PrimitiveNavType.longType)
            builder.argument.nullable = true
            Unit
        }
        7 -> {
            val builder = p1 as NavArgumentBuilder
            builder.type(PrimitiveNavType.stringType)
            builder.argument.nullable = true
            Unit
        }
        8 -> {
            val builder = p1 as NavArgumentBuilder
            builder.type(PrimitiveNavType.stringType)
            builder.argument.nullable = true
            Unit
        }
        9 -> {
            val builder = p1 as NavArgumentBuilder
            builder.type(PrimitiveNavType.stringType)
            builder.argument.nullable = true
            Unit
        }
        10 -> (p1 as Sequence<*>).iterator()
        // Returns true only for a null argument, and since it never casts, it accepts an argument
        // of any type.
        11 -> p1 == null
        12 -> {
            // Listeners are called by index while SequenceCounter.lock is held, so each receives
            // p1 in list order, and a listener that blocks keeps other code synchronized on that
            // lock waiting.
            synchronized(SequenceCounter.lock) {
                val listeners = SequenceCounter.listeners
                for (index in listeners.indices) {
                    listeners[index](p1)
                }
            }
            Unit
        }
        13 -> {
            // Only checks the type: null passes, a non-null value of another type throws, and
            // nothing else happens.
            p1 as ActionInput?
            Unit
        }
        // Cases 14 and 15 set only the argument type and do not touch nullability or the default.
        14 -> {
            val builder = p1 as NavArgumentBuilder
            builder.type(PrimitiveNavType.stringType)
            Unit
        }
        15 -> {
            val builder = p1 as NavArgumentBuilder
            builder.type(PrimitiveNavType.longType)
            Unit
        }
        16 -> {
            val builder = p1 as NavArgumentBuilder
            builder.type(UriNavType.shared)
            builder.argument.nullable = true
            Unit
        }
        17 -> {
            val builder = p1 as PopUpToBuilder
            builder.inclusive = true
            Unit
        }
        18 -> {
            val builder = p1 as PopUpToBuilder
            builder.inclusive = true
            Unit
        }
        19 -> {
            RepeatHelperResult(w0_2.b(p1 as CacheStore))
        }
        // The entry is only returned while it still points at this destination.
        20 -> (p1 as NavDestination).let {
            it.entry?.takeIf { candidate -> candidate.destination.id == it.info.id }
        }
        21 -> (p1 as NavDestination).let {
            it.entry?.takeIf { candidate -> candidate.destination.id == it.info.id }
        }
        22 -> {
            val builder = p1 as SortableItem
            builder.launchSingleTop = true
            Unit
        }
        // Returns the same info id that cases 20 and 21 compare the entry's destination against.
        23 -> (p1 as NavDestination).info.id
        24 -> {
            val builder = p1 as ParseOptions
            builder.isOptional = true
            Unit
        }
        25 -> (p1 as Char) == '-'
        26 -> (p1 as Char) == '-'
        // Accepts either case of the letter, so 't' and 'T' both give true while 'x' gives false.
        27 -> (p1 as Char).let { it == 'T' || it == 't' }
        28 -> (p1 as Char) == ':'
        else -> (p1 as Char) == ':'
    }
}
