/*
 * Works as a single Function1 whose behavior is picked by caseIndex; each case casts its argument
 * to the type it expects. Several cases pass a nav type to a j_2 builder or set a boolean flag on
 * their argument and return Unit. Cases 15 to 20 read a cursor from the low 32 bits of an f1_2
 * state and wrap the distance to a neighbouring position in e5.e_2, returning null when there is
 * none. The remaining cases build q1_2 from a list, expand a styled range, or combine two o1.d_2.s
 * values.
 */
package navigation

import app.navigation.types.PrimitiveNavType
import e5.u_2
import app.json.h_2
import app.flow2.q1_2
import app.flow2.s0_2
import ja.d0_2
import ja.j_2
import ja.n0_2
import m4.h1_2
import animation.r_2
import nav.uri.UriNavType
import app.work2.f1_2
import app.gesture.l1_2
import w4.v_2
import w4.z_2
import z4.g0_2
import z4.l0_2
import z4.n_2
import app.actions.a
import app.flow2.b
import app.json.c
import app.navigation.dsl.b
import unnamed.a
import unnamed.b
import w4.a
import z4.a
import z4.b
import z4.c
import z4.d

/**
 * Any caseIndex not matched, including values above 28, takes the else branch.
 */
class NavigationLambda(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        // Read on every call, even though only cases 0, 3 and 4 use it.
        val uriType = UriNavType.shared
        return when (caseIndex) {
            0 -> {
                (obj as j_2).b(uriType)
                Unit
            }
            1 -> {
                (obj as j_2).b(PrimitiveNavType.longType)
                Unit
            }
            2 -> {
                (obj as j_2).b(PrimitiveNavType.longType)
                Unit
            }
            3 -> {
                (obj as j_2).b(uriType)
                Unit
            }
            4 -> {
                (obj as j_2).b(uriType)
                Unit
            }
            5 -> {
                val popUpTo = obj as n0_2
                popUpTo.a = true
                Unit
            }
            6 -> {
                val popUpTo = obj as n0_2
                popUpTo.a = true
                Unit
            }
            7 -> {
                (obj as h_2).c = true
                Unit
            }
            8 -> {
                // Cases 8, 9 and 11 to 14 only check the argument's type: a wrong type throws
                // ClassCastException, and otherwise they return Unit.
                obj as l0_2
                Unit
            }
            9 -> {
                obj as l0_2
                Unit
            }
            // Returns the argument unchanged, cast to Long.
            10 -> obj as Long
            11 -> {
                obj as l0_2
                Unit
            }
            12 -> {
                obj as h1_2
                Unit
            }
            13 -> {
                obj as h1_2
                Unit
            }
            14 -> {
                obj as u_2
                Unit
            }
            15 -> {
                val state = obj as f1_2
                val text = state.g.b
                // Only the low 32 bits of f count as the cursor, so f = 0x0000000500000003 gives
                // 3.
                val cursor = (state.f and 0xffffffffL).toInt()
                // Index of the character before the cursor, or -1 at the start of the text.
                val precedingIndex = if (cursor > 0) {
                    // If no finder is available, or it returns a negative index, the code steps
                    // back one code point, so a surrogate pair counts as one character.
                    val breakFinder = s0_2.w()
                    if (breakFinder == null) {
                        Character.offsetByCodePoints(text, cursor, -1)
                    } else {
                        val index = breakFinder.b(text, cursor - 1)
                        if (index < 0) Character.offsetByCodePoints(text, cursor, -1) else index
                    }
                } else {
                    -1
                }
                // With the cursor at 5 and the preceding index at 4, this yields e5.e_2(1, 0).
                if (precedingIndex != -1) {
                    e5.e_2((state.f and 0xffffffffL).toInt() - precedingIndex, 0)
                } else {
                    null
                }
            }
            16 -> {
                val state = obj as f1_2
                val text = state.g.b
                // s0_2.s returns -1 when nothing follows the cursor, and this case then returns
                // null.
                val followingIndex = s0_2.s((state.f and 0xffffffffL).toInt(), text)
                if (followingIndex != -1) {
                    // With the cursor at 3 and the following index at 5, this yields e5.e_2(0, 2).
                    e5.e_2(0, followingIndex - (state.f and 0xffffffffL).toInt())
                } else {
                    null
                }
            }
            17 -> {
                val state = obj as f1_2
                // Cases 17 to 20 follow one pattern: a null position gives null; a position before
                // the cursor fills the first argument and a position after it fills the second.
                val offset = state.e()
                offset?.let { e5.e_2((state.f and 0xffffffffL).toInt() - offset.toInt(), 0) }
            }
            18 -> {
                val state = obj as f1_2
                val offset = state.d()
                offset?.let { e5.e_2(0, offset.toInt() - (state.f and 0xffffffffL).toInt()) }
            }
            19 -> {
                val state = obj as f1_2
                val wordStart = state.c()
                wordStart?.let { e5.e_2((state.f and 0xffffffffL).toInt() - wordStart.toInt(), 0) }
            }
            20 -> {
                val state = obj as f1_2
                val wordEnd = state.b()
                wordEnd?.let { e5.e_2(0, wordEnd.toInt() - (state.f and 0xffffffffL).toInt()) }
            }
            21 -> {
                val input = obj as List<*>
                // Element 1 must be a Boolean (true picks Vertical) and element 0 must be a Float.
                val orientation = if (input[1] as Boolean) l1_2.Vertical else l1_2.Horizontal
                val initial = input[0] as Float
                q1_2(orientation, initial)
            }
            22 -> {
                val range = obj as z4.e_2<*>
                val item = range.a
                // Only n_2 items are inspected; any other item yields a one-element list.
                val styles = if (item is n_2) item.b() else null
                // A link with any style set gets an extra styled range over the same span.
                if (styles != null && (styles.a != null || styles.b != null || styles.c != null || styles.d != null)) {
                    val linkStyles = (range.a as n_2).b()
                    val style = linkStyles?.a
                        ?: g0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                    // The original range comes first, followed by a new range over the same b..c
                    // span.
                    arrayListOf(range, z4.e_2(style, range.b, range.c))
                } else {
                    arrayListOf(range)
                }
            }
            23 -> {
                val receiver = obj as z_2
                val value = Unit
                // Calls receiver.a with v_2.A and Unit, then returns that Unit.
                receiver.a(v_2.A, value)
                value
            }
            24 -> {
                // Cases 24, 25 and 26 behave identically.
                val options = obj as d0_2
                options.b = false
                Unit
            }
            25 -> {
                val options = obj as d0_2
                options.b = false
                Unit
            }
            26 -> {
                val options = obj as d0_2
                options.b = false
                Unit
            }
            27 -> {
                val builder = obj as j_2
                builder.b(PrimitiveNavType.boolType)
                // Sets the flag only after the bool type has been passed to the builder.
                builder.a.a = true
                Unit
            }
            28 -> {
                obj as r_2<*>
                // Case 28 and the else branch build the same pair, with 2000 for the b part and
                // 1000 for the c part.
                n1.i_2.c(
                    n1.o0_2.b(o1.d_2.s(2000, 0, null, 6), 2),
                    n1.o0_2.c(o1.d_2.s(1000, 0, null, 6), 2)
                )
            }
            else -> {
                obj as r_2<*>
                n1.i_2.c(
                    n1.o0_2.b(o1.d_2.s(2000, 0, null, 6), 2),
                    n1.o0_2.c(o1.d_2.s(1000, 0, null, 6), 2)
                )
            }
        }
    }
}
