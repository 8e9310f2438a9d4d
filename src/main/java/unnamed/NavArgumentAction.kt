/*
 * A function object whose kind picks one small action on its argument. Kinds 0 to 8 return fixed
 * values or act on String, List and l1_2 arguments. Every other kind, including negative ones and
 * kinds above 28, casts the argument to j_2 and calls b with u40.a_2.q, m or n, or with t40.a_2.l.
 * Some of those kinds first call a(null), and some set builder.a.a to true. An argument of the
 * wrong type for its kind throws on the cast.
 */
package unnamed

import app.callbacks.p0
import app.callbacks.s0_2
import app.dispatch.h1_2
import app.dispatch.l1_2
import ja.j_2

import kotlin.text.n_2

// kind selects which of the grouped actions runs
class NavArgumentAction (val kind: Int): (Any?) -> Any? {

    /**
     * host is not used; this constructor fixes kind 7, whose invoke always throws
     * NullPointerException.
     */
    constructor(host: h1_2) : this(7)

    override fun invoke(p1: Any?): Any? {
        // Read on every call, though only kinds 13, 16, 27 and the else branch use it.
        val linkType = t40.a_2.l
        return when(kind){

                // A null or non-String argument throws on the cast.
                0 -> n_2.a(p1 as String)

                // Kinds 1 and 2 return the same selection text and ignore the argument.
                1 -> "mime_type=?"

                2 -> "mime_type=?"

                3 -> Unit

                // The list needs at least two Number elements; toInt truncates, so [3, 4.9] gives
                // p0(3, 4).
                4 -> {
                    val list = p1 as List<*>
                    p0((list[0] as Number).toInt(), (list[1] as Number).toInt())
                }

                5 -> emptyList<Any?>()

                // s0_2.a is evaluated and its value discarded; the result is always -1.
                6 -> {
                    s0_2.a
                    -1
                }

                7 -> throw NullPointerException()

                // When a is null nothing is invoked, and Unit is still returned.
                8 -> {
                    (p1 as l1_2).a?.invoke()
                    Unit
                }

                // Kinds 9, 10 and 11 run identical steps; kind 12 differs only in passing m.
                9 -> {
                    val builder = p1 as j_2
                    builder.a(null)
                    builder.b(u40.a_2.q)
                    builder.a.a = true
                    Unit
                }

                10 -> {
                    val builder = p1 as j_2
                    builder.a(null)
                    builder.b(u40.a_2.q)
                    builder.a.a = true
                    Unit
                }

                11 -> {
                    val builder = p1 as j_2
                    builder.a(null)
                    builder.b(u40.a_2.q)
                    builder.a.a = true
                    Unit
                }

                12 -> {
                    val builder = p1 as j_2
                    builder.a(null)
                    builder.b(u40.a_2.m)
                    builder.a.a = true
                    Unit
                }

                // Kinds 13 and 16 only call b with linkType, without a(null) or setting the flag.
                13 -> {
                    val builder = p1 as j_2
                    builder.b(linkType)
                    Unit
                }

                // Like 9 to 11 but without the a(null) call.
                14 -> {
                    val builder = p1 as j_2
                    builder.b(u40.a_2.q)
                    builder.a.a = true
                    Unit
                }

                // Kinds 15, 17 and 20 only call b, leaving builder.a.a as it was.
                15 -> {
                    val builder = p1 as j_2
                    builder.b(u40.a_2.q)
                    Unit
                }

                16 -> {
                    val builder = p1 as j_2
                    builder.b(linkType)
                    Unit
                }

                17 -> {
                    val builder = p1 as j_2
                    builder.b(u40.a_2.m)
                    Unit
                }

                // Kind 18 is the only one passing n.
                18 -> {
                    val builder = p1 as j_2
                    builder.b(u40.a_2.n)
                    builder.a.a = true
                    Unit
                }

                // Kinds 19 and 21 to 24 all pass m and set the flag.
                19 -> {
                    val builder = p1 as j_2
                    builder.b(u40.a_2.m)
                    builder.a.a = true
                    Unit
                }

                20 -> {
                    val builder = p1 as j_2
                    builder.b(u40.a_2.m)
                    Unit
                }

                21 -> {
                    val builder = p1 as j_2
                    builder.b(u40.a_2.m)
                    builder.a.a = true
                    Unit
                }

                22 -> {
                    val builder = p1 as j_2
                    builder.b(u40.a_2.m)
                    builder.a.a = true
                    Unit
                }

                23 -> {
                    val builder = p1 as j_2
                    builder.b(u40.a_2.m)
                    builder.a.a = true
                    Unit
                }

                24 -> {
                    val builder = p1 as j_2
                    builder.b(u40.a_2.m)
                    builder.a.a = true
                    Unit
                }

                // Kinds 25, 26 and 28 pass q and set the flag.
                25 -> {
                    val builder = p1 as j_2
                    builder.b(u40.a_2.q)
                    builder.a.a = true
                    Unit
                }

                26 -> {
                    val builder = p1 as j_2
                    builder.b(u40.a_2.q)
                    builder.a.a = true
                    Unit
                }

                // Kind 27 does exactly what the else branch does.
                27 -> {
                    val builder = p1 as j_2
                    builder.b(linkType)
                    builder.a.a = true
                    Unit
                }

                28 -> {
                    val builder = p1 as j_2
                    builder.b(u40.a_2.q)
                    builder.a.a = true
                    Unit
                }

                else -> {
                    val builder = p1 as j_2
                    builder.b(linkType)
                    builder.a.a = true
                    Unit
                }
        }
    }
}
